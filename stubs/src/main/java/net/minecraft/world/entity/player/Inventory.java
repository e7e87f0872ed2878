// Stand-in for Minecraft's Inventory: a player's 36 slots with the selected hotbar slot as the main hand; each tick
// every stack gets its item's inventory tick.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
		Arrays.fill(items, ItemStack.f_41583_);
	}

	public ItemStack m_36056_() {
		return items[f_35977_];
	}

	public ItemStack m_8020_(int slot) {
		return items[slot];
	}

	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/** Puts the stack in the first empty slot; false when there is none. */
	public boolean m_36054_(ItemStack stack) {
		for (int i = 0; i < items.length; i++)
			if (items[i].m_41619_()) {
				items[i] = stack;
				return true;
			}
		return false;
	}

	public void m_36068_() {
		for (int i = 0; i < items.length; i++)
			if (!items[i].m_41619_())
				items[i].m_41666_(f_35978_.f_19853_, f_35978_, i, f_35977_ == i);
	}
}
