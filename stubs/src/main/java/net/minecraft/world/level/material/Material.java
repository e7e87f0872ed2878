// Stand-in for Minecraft's Material: what a block is made of, named by the parts' blocks.
package net.minecraft.world.level.material;

public final class Material {
	public static final Material f_76279_ = new Material();

	private Material() {
	}
}
