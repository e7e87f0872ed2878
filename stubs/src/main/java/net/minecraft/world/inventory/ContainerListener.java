// Stand-in for Minecraft's ContainerListener: told of each slot of a menu whose stack changed.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerListener {
	void m_7934_(AbstractContainerMenu menu, int slot, ItemStack stack);
}
