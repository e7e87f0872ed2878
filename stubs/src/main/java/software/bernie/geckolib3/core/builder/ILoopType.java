// Stand-in for GeckoLib 3's ILoopType: whether an animation starts over when it ends or plays once.
package software.bernie.geckolib3.core.builder;

public interface ILoopType {
	enum EDefaultLoopTypes implements ILoopType {
		LOOP, PLAY_ONCE
	}
}
