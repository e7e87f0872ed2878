// Stand-in for Minecraft's ServerPlayerGameMode: what the server does when a player uses the item in a hand, in the air
// or on a block. Blocks themselves do nothing when used here, and Forge's interaction events are not fired.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	/** Use in the air: nothing while the item cools down; the stack the use leaves goes back into the hand. */
	public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (player.m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		int count = stack.m_41613_();
		int damage = stack.m_41773_();
		InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
		ItemStack result = holder.m_19095_();
		if (result == stack && result.m_41613_() == count && result.m_41779_() <= 0 && result.m_41773_() == damage)
			return holder.m_19089_();
		if (holder.m_19089_() == InteractionResult.FAIL && result.m_41779_() > 0 && !player.m_6117_())
			return holder.m_19089_();
		player.m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
		return holder.m_19089_();
	}

	/** Use on a block: Forge's onItemUseFirst first, then, unless the item cools down, the item's own use on the block. */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		UseOnContext context = new UseOnContext(player, hand, hit);
		InteractionResult first = stack.m_41720_().onItemUseFirst(stack, context);
		if (first != InteractionResult.PASS)
			return first;
		if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		return stack.m_41661_(context);
	}
}
