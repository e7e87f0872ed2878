/*
 * Overrides the Pillager's m_6518_ so that, for any spawn type outside the seven listed, one call
 * in seven also creates a HARD_SAMURAI near the pillager. That samurai gets m_6518_ with the same
 * arguments and a PatrolGoal, and is added through m_7967_. Whether or not a samurai is made,
 * m_6851_ and m_6850_ then run with the difficulty, and the parent m_6518_ supplies the result.
 */
package com.lornevik.mod.illager_more.mixin;

import com.lornevik.mod.illager_more.entities.NewSamuraiEntity;
import com.lornevik.mod.illager_more.entities.ai.PatrolGoal;
import com.lornevik.mod.illager_more.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(Pillager.class)
public abstract class PillagerMixin extends AbstractIllager {

	protected PillagerMixin(EntityType<? extends AbstractIllager> entityType, Level level) {
		super(entityType, level);
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
		if (!(spawnType == MobSpawnType.COMMAND || spawnType == MobSpawnType.SPAWN_EGG
				|| spawnType == MobSpawnType.SPAWNER || spawnType == MobSpawnType.MOB_SUMMONED
				|| spawnType == MobSpawnType.EVENT || spawnType == MobSpawnType.PATROL
				|| spawnType == MobSpawnType.STRUCTURE)){
			// f_19796_ draws the 1-in-7 roll, while m_21187_ supplies the offsets below.
			if(this.f_19796_.nextInt(7) == 0){
				NewSamuraiEntity samurai = ModEntityTypes.HARD_SAMURAI.get().m_20615_(this.m_183503_());
				// -2.5 + nextInt(5) gives -2.5, -1.5, -0.5, 0.5 or 1.5 for each of the first and
				// third arguments.
				BlockPos blockPos = this.m_142538_().m_142022_(-2.5D+this.m_21187_().nextInt(5), 0D, -2.5D+this.m_21187_().nextInt(5));
				// Exactly 30 passes, each moving at most one: up when m_46859_ is false at
				// blockPos, else down when it is true one below; once neither holds, blockPos
				// stays put for the remaining passes.
				for(int u = 0; u < 30; u++){
					if(!f_19853_.m_46859_(blockPos))
						blockPos = blockPos.m_142082_(0, 1, 0);
					else if(f_19853_.m_46859_(blockPos.m_142082_(0, -1, 0)))
						blockPos = blockPos.m_142082_(0, -1, 0);
				}
				samurai.m_20035_(blockPos, 0.0F, 0.0F);
				samurai.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
				samurai.m_37897_(false);
				samurai.f_21345_.m_25352_(4, new PatrolGoal<>(samurai, 0.65D, Raider.class));

				this.m_183503_().m_7967_(samurai);
			}
		}
		this.m_6851_(difficulty);
		this.m_6850_(difficulty);
		return super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
	}

}
