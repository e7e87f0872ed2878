// Stand-in for GeckoLib 3's SoundKeyframeEvent: a sound keyframe, naming its sound.
package software.bernie.geckolib3.core.event;

public class SoundKeyframeEvent<T> extends KeyframeEvent<T> {
	public final String sound;

	public SoundKeyframeEvent(T entity, String sound) {
		super(entity);
		this.sound = sound;
	}
}
