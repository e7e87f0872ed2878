// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before any part loads.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Unlike the game's bootstrap, it neither redirects standard output and error to the log nor fails
 * when the block or item registries come out empty.
 */
public class Bootstrap {
	private static boolean isBootstrapped;

	public static synchronized void m_135870_() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		Blocks.f_50016_.getClass();
		EntityType.f_20461_.getClass();
		Items.f_42616_.getClass();
		MobEffects.f_19596_.getClass();
		Feature.f_65760_.getClass();
		OverworldBiomeBuilder.registerBiomes();
	}
}
