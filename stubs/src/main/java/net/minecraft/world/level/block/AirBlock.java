// Stand-in for Minecraft's AirBlock: the block of empty space.
package net.minecraft.world.level.block;

public class AirBlock extends Block {
	public AirBlock(Properties properties) {
		super(properties);
	}
}
