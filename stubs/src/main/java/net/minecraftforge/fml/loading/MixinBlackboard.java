// Stand-in for Forge's launch blackboard (ModLauncher's Launcher.blackboard()): the global properties the Mixin
// library keeps its state in while it starts and runs.
package net.minecraftforge.fml.loading;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/**
 * Keys are records of their name, so resolving one name twice finds the same value; setting null
 * removes the entry, as the concurrent map rejects null values.
 */
public class MixinBlackboard implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {
	}

	private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) values.get(key);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		if (value == null)
			values.remove(key);
		else
			values.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) values.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = values.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
