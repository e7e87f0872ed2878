// Stand-in for Minecraft's MultiNoiseBiomeSource: biomes placed by climate parameter points; the biome at a climate target point is
// the one whose parameter point is nearest. The stand-in generates no noise, so a place's climate is given as a target point.
// Its parameters and its constructor are opened up as the access transformers of biome-adding mods open them.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
	public final Climate.ParameterList<Holder<Biome>> f_48435_;

	public MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
		this.f_48435_ = parameters;
	}

	public Holder<Biome> getNoiseBiome(Climate.TargetPoint target) {
		return f_48435_.findValue(target);
	}
}
