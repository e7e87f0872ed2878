/*
 * Declares the block registry for the mika_katana_mod namespace and queues one block,
 * jewel_steel_block, whose instance is created by the supplier only when the block registry event
 * fires.
 */
package net.lanvato.init;

import net.lanvato.block.JewelSteelBlockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MikaKatanaModModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "mika_katana_mod");
	public static final RegistryObject<Block> JEWEL_STEEL_BLOCK = REGISTRY.register("jewel_steel_block", () -> new JewelSteelBlockBlock());
}
