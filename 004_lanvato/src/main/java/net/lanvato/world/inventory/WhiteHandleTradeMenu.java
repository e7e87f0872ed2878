/*
 * The menu's own two slots come first, then the player's 27 main inventory slots, then the 9
 * hotbar slots, and m_7648_ decides direction by whether the index is below 2, so it depends on
 * that order. Other code reaches the two own slots through get().
 */
package net.lanvato.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.init.MikaKatanaModModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// White Handle trade: slot 0 takes only the blade Yoru ("Trade me the blade Yoru for the White Handle"), slot 1 is
// the output the TRADE button (WhiteHandleTradeClickProcedure) fills with a White Handle and can only be taken from.
// Slots 2-37 are the player's inventory; whatever is left in slots 0 and 1 goes back to the player on close.
public class WhiteHandleTradeMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Backs menu slots 0 and 1. Each menu object gets its own container, so two open menus never
	 * share items.
	 */
	private final SimpleContainer internal = new SimpleContainer(2);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public WhiteHandleTradeMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(MikaKatanaModModMenus.WHITE_HANDLE_TRADE, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Slot 0 accepts a stack only when its item is the very object registered as YORU,
		// compared by identity.
		this.customSlots.put(0, this.m_38897_(new Slot(internal, 0, 35, 46) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return stack.m_41720_() == MikaKatanaModModItems.YORU.get();
			}
		}));
		// This check returns false for every stack, including those m_38903_ would try to move
		// into slot 1.
		this.customSlots.put(1, this.m_38897_(new Slot(internal, 1, 125, 46) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		}));
		// The index sj + (si + 1) * 9 skips inventory indices 0 to 8. For example, row 1, column 0
		// gives inventory index 18, drawn at 8, 102 as menu slot 20.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Inventory indices 0 to 8 are added last, at y 142, so they become menu slots 29 to 37.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Returns a copy of the slot's stack as it was before the move, or the empty stack when the
	 * slot is empty or nothing moved.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (index < 2) {
				// Stacks in the two own slots go to the player's slots, searched from the end. A
				// stack in the player's slots goes to range 0 to 1, whose end is exclusive, so it
				// can only reach slot 0.
				if (!this.m_38903_(itemstack1, 2, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			} else if (!this.m_38903_(itemstack1, 0, 1, false)) {
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
			// An unchanged count means none of the stack moved, so the empty stack is returned
			// instead of the copy.
			if (itemstack1.m_41613_() == itemstack.m_41613_())
				return ItemStack.f_41583_;
		}
		return itemstack;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		this.m_150411_(playerIn, internal);
	}

	/**
	 * Returns the map itself rather than a copy, so callers see and can change the same entries.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
