/*
 * Swaps one item for one WHITE_HANDLE in the player's open menu. It fires when slot 0 holds
 * exactly one item and slot 1 is empty: it puts a single WHITE_HANDLE into slot 1, takes one item
 * from slot 0, then makes a call with 20 on the player.
 */
package net.lanvato.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.lanvato.init.MikaKatanaModModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class WhiteHandleTradeClickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((new Object() {
			// Returns the stack size at the given slot index. It returns 0 when the open menu is
			// not a Supplier of a slot map, and in that case the trade can never run.
			public int getAmount(int sltid) {
				if (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
					if (_stk != null) {
						return _stk.m_41613_();
					}
				}
				return 0;
			}
		}.getAmount(0) == 1) && (new Object() {
			public int getAmount(int sltid) {
				if (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
					if (_stk != null) {
						return _stk.m_41613_();
					}
				}
				return 0;
			}
		}.getAmount(1) == 0))) {
			if (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				// The output goes into slot 1 before one item is taken from slot 0. The menu is
				// updated after each step.
				ItemStack _setstack = new ItemStack(MikaKatanaModModItems.WHITE_HANDLE.get());
				_setstack.m_41764_(1);
				((Slot) _slots.get(1)).m_5852_(_setstack);
				_plr.f_36096_.m_38946_();
			}
			if (entity instanceof ServerPlayer _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
				((Slot) _slots.get(0)).m_6201_(1);
				_plr.f_36096_.m_38946_();
			}
			if (entity instanceof Player _player)
				_player.m_6756_(20);
		}
	}
}
