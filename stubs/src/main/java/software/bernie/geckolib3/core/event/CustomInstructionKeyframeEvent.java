// Stand-in for GeckoLib 3's CustomInstructionKeyframeEvent: a timeline keyframe, holding its instructions.
package software.bernie.geckolib3.core.event;

public class CustomInstructionKeyframeEvent<T> extends KeyframeEvent<T> {
	public final String instructions;

	public CustomInstructionKeyframeEvent(T entity, String instructions) {
		super(entity);
		this.instructions = instructions;
	}
}
