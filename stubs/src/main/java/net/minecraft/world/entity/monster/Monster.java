// Stand-in for Minecraft's Monster: a hostile mob with attack damage, heard among hostile sounds.
package net.minecraft.world.entity.monster;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
	protected Monster(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21364_ = 5;
	}

	/** Minecraft's darkness check for a monster's spawn: seldom where the sky lights it, and only where the light is low. */
	public static boolean m_33008_(ServerLevelAccessor level, BlockPos pos, Random random) {
		if ((level.m_6018_().m_45527_(pos) ? 15 : 0) > random.nextInt(32))
			return false;
		return level.m_6018_().m_46803_(pos) <= random.nextInt(8);
	}

	public static AttributeSupplier.Builder m_33035_() {
		return Mob.m_21552_().m_22266_(Attributes.f_22281_);
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.HOSTILE;
	}
}
