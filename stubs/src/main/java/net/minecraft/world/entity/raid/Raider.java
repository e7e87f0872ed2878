// Stand-in for Minecraft's Raider: a monster that can belong to a raid, in one of its waves; raids give it its buffs.
package net.minecraft.world.entity.raid;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Raider extends Monster {
	private Raid raid;
	private int wave;
	private boolean canJoinRaid;

	protected Raider(EntityType<? extends Raider> type, Level level) {
		super(type, level);
	}

	public abstract void m_7895_(int wave, boolean unused);

	public abstract SoundEvent m_7930_();

	public boolean m_7490_() {
		return true;
	}

	public boolean m_37882_() {
		return canJoinRaid;
	}

	public void m_37897_(boolean canJoinRaid) {
		this.canJoinRaid = canJoinRaid;
	}

	public Raid m_37885_() {
		return raid;
	}

	public void m_37851_(Raid raid) {
		this.raid = raid;
	}

	public boolean m_37888_() {
		return raid != null && raid.isActive();
	}

	public int m_37887_() {
		return wave;
	}

	public void m_37842_(int wave) {
		this.wave = wave;
	}

	/** Any raider may join a raid once spawned, as in the game (only a witch spawned naturally may not). */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
		m_37897_(true);
		return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
	}

	/** A raider that dies leaves its raid. */
	@Override
	public void m_6667_(DamageSource source) {
		if (raid != null && f_19853_ instanceof ServerLevel)
			raid.removeFromRaid(this, false);
		super.m_6667_(source);
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return raid == null && super.m_6785_(distanceToClosestPlayer);
	}
}
