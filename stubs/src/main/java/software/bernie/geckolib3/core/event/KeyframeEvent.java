// Stand-in for GeckoLib 3's KeyframeEvent: a keyframe reached by a controller's animation, for the animatable it plays on.
package software.bernie.geckolib3.core.event;

public abstract class KeyframeEvent<T> {
	private final T entity;

	public KeyframeEvent(T entity) {
		this.entity = entity;
	}

	public T getEntity() {
		return entity;
	}
}
