/*
 * Plays the impact effect of a dash-attack projectile at the hit point: a few particles when
 * running on a ServerLevel, and the mika_katana_mod:powerful_slash sound.
 */
package net.lanvato.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class DashAttackProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123766_, x, y, z, 3, 0, 1, 0, 1);
		if (world instanceof Level _level) {
			// m_5776_ picks m_5594_ with a null first argument or m_7785_, and both play the same
			// sound at the same volume and pitch.
			if (!_level.m_5776_())
				_level.m_5594_(null, new BlockPos(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:powerful_slash")), SoundSource.NEUTRAL, (float) 1, (float) 1);
			else
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mika_katana_mod:powerful_slash")), SoundSource.NEUTRAL,
						(float) 1, (float) 1, false);
		}
	}
}
