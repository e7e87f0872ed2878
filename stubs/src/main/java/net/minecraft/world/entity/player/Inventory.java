// Stand-in for Minecraft's Inventory: a player's 36 slots with the selected hotbar slot as the main hand; each tick
// every stack gets its item's inventory tick. As a container it is what the player's menus show.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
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

	@Override
	public int m_6643_() {
		return items.length;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		return slot >= 0 && slot < items.length && !items[slot].m_41619_() ? items[slot].m_41620_(amount) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_8016_(int slot) {
		ItemStack stack = items[slot];
		items[slot] = ItemStack.f_41583_;
		return stack;
	}

	@Override
	public void m_6596_() {
	}

	/** Whether a stack of the same item is in it. */
	public boolean m_36063_(ItemStack stack) {
		for (ItemStack item : items)
			if (!item.m_41619_() && item.m_41656_(stack))
				return true;
		return false;
	}

	/**
	 * Takes up to max items that match out of the inventory and then the crafting grid (all of them if max is -1; none if 0,
	 * which only counts them); how many it took or counted.
	 */
	public int m_36022_(Predicate<ItemStack> matches, int max, Container craftSlots) {
		int found = 0;
		boolean countOnly = max == 0;
		for (Container container : new Container[] { this, craftSlots })
			for (int i = 0; i < container.m_6643_(); i++) {
				ItemStack stack = container.m_8020_(i);
				if (stack.m_41619_() || !matches.test(stack))
					continue;
				int take = max < 0 ? stack.m_41613_() : Math.min(max - found, stack.m_41613_());
				found += countOnly ? stack.m_41613_() : take;
				if (!countOnly) {
					stack.m_41774_(take);
					if (stack.m_41619_())
						container.m_6836_(i, ItemStack.f_41583_);
					if (max > 0 && found >= max)
						return found;
				}
			}
		return found;
	}

	/** Puts the stack back into the inventory; what does not fit drops at the player's feet. */
	public void m_150079_(ItemStack stack) {
		if (!stack.m_41619_() && !m_36054_(stack))
			f_35978_.m_36176_(stack, false);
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
