// Stand-in for Minecraft's CraftingContainer: the grid of a crafting menu. The stand-in has no recipes.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class CraftingContainer extends SimpleContainer {
	public CraftingContainer(AbstractContainerMenu menu, int width, int height) {
		super(width * height);
	}
}
