// Stand-in for GeckoLib 3's AnimationController: runs its predicate and keeps the animation the predicate chose.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
	private final String name;
	private final IAnimationPredicate<T> animationPredicate;
	private AnimationBuilder currentAnimationBuilder;
	private PlayState playState = PlayState.STOP;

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

	/** The animation playing now, or null when the predicate stopped the controller. */
	public AnimationBuilder.RawAnimation getCurrentAnimation() {
		return playState == PlayState.STOP || currentAnimationBuilder == null ? null : currentAnimationBuilder.getRawAnimationList().get(0);
	}

	public void process(AnimationEvent<T> event) {
		event.setController(this);
		playState = animationPredicate.test(event);
	}

	@FunctionalInterface
	public interface IAnimationPredicate<P extends IAnimatable> {
		<P extends IAnimatable> PlayState test(AnimationEvent<P> event);
	}
}
