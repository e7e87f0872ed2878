// Stand-in for GeckoLib 3's AnimationController: runs its predicate and keeps the animation and speed the predicate chose, and its keyframe listeners.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib3.core.event.ParticleKeyFrameEvent;
import software.bernie.geckolib3.core.event.SoundKeyframeEvent;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
	private final String name;
	private final IAnimationPredicate<T> animationPredicate;
	private AnimationBuilder currentAnimationBuilder;
	private PlayState playState = PlayState.STOP;
	public double animationSpeed = 1.0D;
	private ISoundListener<T> soundListener;
	private IParticleListener<T> particleListener;
	private ICustomInstructionListener<T> customInstructionListener;

	/**
	 * The animatable and the transition length are ignored here.
	 */
	public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
		this.name = name;
		this.animationPredicate = animationPredicate;
	}

	public String getName() {
		return name;
	}

	public void setAnimation(AnimationBuilder builder) {
		currentAnimationBuilder = builder;
	}

	public void setAnimationSpeed(double animationSpeed) {
		this.animationSpeed = animationSpeed;
	}

	/** The animation playing now, or null when the predicate stopped the controller. */
	public AnimationBuilder.RawAnimation getCurrentAnimation() {
		// Always gives the first animation of the builder, since nothing here moves through the
		// queue as GeckoLib does.
		return playState == PlayState.STOP || currentAnimationBuilder == null ? null : currentAnimationBuilder.getRawAnimationList().get(0);
	}

	/**
	 * Only runs the predicate and keeps its play state; unlike GeckoLib, nothing advances, no bone
	 * moves, and the sound, particle and instruction listeners are never called.
	 */
	public void process(AnimationEvent<T> event) {
		event.setController(this);
		playState = animationPredicate.test(event);
	}

	public void registerSoundListener(ISoundListener<T> soundListener) {
		this.soundListener = soundListener;
	}

	public void registerParticleListener(IParticleListener<T> particleListener) {
		this.particleListener = particleListener;
	}

	public void registerCustomInstructionListener(ICustomInstructionListener<T> customInstructionListener) {
		this.customInstructionListener = customInstructionListener;
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		PlayState test(AnimationEvent<P> event);
	}

	@FunctionalInterface
	public interface ISoundListener<A extends IAnimatable> {
		void playSound(SoundKeyframeEvent<A> event);
	}

	@FunctionalInterface
	public interface IParticleListener<A extends IAnimatable> {
		void summonParticle(ParticleKeyFrameEvent<A> event);
	}

	@FunctionalInterface
	public interface ICustomInstructionListener<A extends IAnimatable> {
		void executeInstruction(CustomInstructionKeyframeEvent<A> event);
	}
}
