// Stand-in for Minecraft's BlockItem: the item of a block; used on a block, it sets its block against the face it was used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		f_41373_.put(block, this);
	}

	/** Places the block where the face leads, if that place is empty, using up one of the stack. */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_().m_142300_(context.m_43719_());
		if (!level.m_8055_(pos).m_60795_())
			return InteractionResult.FAIL;
		level.m_7731_(pos, block.m_49966_(), 11);
		context.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
