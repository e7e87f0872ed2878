// Stand-in for GeckoLib 3's AnimationBuilder: the animations a controller is to play, in order, each with its loop type.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<RawAnimation> animationList = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
		animationList.add(new RawAnimation(animationName, loopType));
		return this;
	}

	public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
		return addAnimation(animationName, shouldLoop ? ILoopType.EDefaultLoopTypes.LOOP : ILoopType.EDefaultLoopTypes.PLAY_ONCE);
	}

	public List<RawAnimation> getRawAnimationList() {
		return animationList;
	}

	public record RawAnimation(String animationName, ILoopType loopType) {
	}
}
