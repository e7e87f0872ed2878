// Stand-in for Minecraft's Blocks: air, which the parts name, stone, a solid block for setting a scene, and the blocks a part's
// biome names for its tree (smooth stone for the trunk, the oak sapling whose survival the tree's placement asks about).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new AirBlock(new BlockBehaviour.Properties().m_60955_()));
	public static final Block f_50069_ = register("stone", new Block(new BlockBehaviour.Properties()));
	public static final Block f_50470_ = register("smooth_stone", new Block(new BlockBehaviour.Properties()));
	public static final Block f_50746_ = register("oak_sapling", new Block(new BlockBehaviour.Properties().m_60955_()));

	private static Block register(String name, Block block) {
		block.setRegistryName(new ResourceLocation(name));
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
