// Stand-in for GeckoLib 3's AnimationBuilder: the animations a controller is to play, in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
	private final List<RawAnimation> animationList = new ArrayList<>();

	public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
		animationList.add(new RawAnimation(animationName, shouldLoop));
		return this;
	}

	public List<RawAnimation> getRawAnimationList() {
		return animationList;
	}

	public record RawAnimation(String animationName, Boolean loop) {
	}
}
