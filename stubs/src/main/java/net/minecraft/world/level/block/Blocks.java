// Stand-in for Minecraft's Blocks: air, which the parts name, and stone, a solid block for setting a scene.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50016_ = new AirBlock(new Block.Properties().m_60955_());
	public static final Block f_50069_ = new Block(new Block.Properties());
}
