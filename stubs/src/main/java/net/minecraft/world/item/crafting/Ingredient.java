// Stand-in for Minecraft's Ingredient: the items a recipe slot accepts; EMPTY accepts none. The stand-in has no recipes.
package net.minecraft.world.item.crafting;

public class Ingredient {
	public static final Ingredient f_43901_ = new Ingredient();

	private Ingredient() {
	}
}
