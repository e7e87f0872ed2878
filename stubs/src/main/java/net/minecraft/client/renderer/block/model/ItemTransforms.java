// Stand-in for Minecraft's ItemTransforms: the ways an item model is shown.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
	public enum TransformType {
		THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_RIGHT_HAND;
	}
}
