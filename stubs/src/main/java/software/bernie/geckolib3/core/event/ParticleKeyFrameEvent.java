// Stand-in for GeckoLib 3's ParticleKeyFrameEvent: a particle keyframe, naming its effect.
package software.bernie.geckolib3.core.event;

public class ParticleKeyFrameEvent<T> extends KeyframeEvent<T> {
	public final String effect;

	public ParticleKeyFrameEvent(T entity, String effect) {
		super(entity);
		this.effect = effect;
	}
}
