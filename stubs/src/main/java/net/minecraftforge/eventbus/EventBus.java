// Stand-in for Forge's event bus: finds @SubscribeEvent methods (static on classes, instance on objects),
// honours priorities, cancellation and generic filters, and allows (un)registering while an event is posted.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, Class<?> eventType, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass)
				continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
			Type generic = null;
			if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && m.getGenericParameterTypes()[0] instanceof ParameterizedType pt) {
				generic = pt.getActualTypeArguments()[0];
				if (generic instanceof ParameterizedType inner)
					generic = inner.getRawType();
			}
			Object instance = isClass ? null : target;
			m.setAccessible(true); // Forge's generated listeners also call the methods of anonymous (non-public) classes
			add(new Listener(target, m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), e -> invoke(m, instance, e)));
		}
	}

	private static void invoke(Method m, Object instance, Event e) {
		try {
			m.invoke(instance, e);
		} catch (InvocationTargetException ex) {
			if (ex.getCause() instanceof RuntimeException re)
				throw re;
			if (ex.getCause() instanceof Error err)
				throw err;
			// Forge's bus logs a listener's exception and rethrows it as thrown; here a checked
			// one is wrapped in a RuntimeException.
			throw new RuntimeException(ex.getCause());
		} catch (IllegalAccessException ex) {
			throw new RuntimeException(ex);
		}
	}

	private void add(Listener l) {
		listeners.add(l);
		listeners.sort(Comparator.comparing(Listener::priority));
	}

	@Override
	public void unregister(Object target) {
		listeners.removeIf(l -> l.owner == target);
	}

	/** As Forge does, the event type is read from the listener's own type argument. */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		// Forge throws when the type cannot be resolved or, here and in the overloads below, is a
		// GenericEvent; neither is checked here, so an unresolved type matches no event and a
		// GenericEvent listener gets every generic type.
		addListener(EventPriority.NORMAL, false, (Class<T>) TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), consumer);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(consumer, eventType, null, priority, receiveCancelled, (Consumer<Event>) consumer));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addGenericListener(Class<?> genericClassFilter, EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(consumer, eventType, genericClassFilter, priority, receiveCancelled, (Consumer<Event>) consumer));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!l.eventType.isInstance(event))
				continue;
			if (l.generic != null && !(event instanceof GenericEvent<?> ge && l.generic.equals(ge.getGenericType())))
				continue;
			if (event.isCanceled() && !l.receiveCanceled)
				continue;
			l.call.accept(event);
		}
		return event.isCanceled();
	}
}
