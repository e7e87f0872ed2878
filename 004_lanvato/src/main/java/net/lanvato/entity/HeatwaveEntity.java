/*
 * A short-lived wave of heat (1 by 1 block, fire-immune, spawned by other code; its egg is
 * hidden). It hangs in place without AI
 * for 5 seconds and, twice a second, sets on fire every living entity within 3 blocks of it that
 * is not already marked EMBLAZED, hurting it for 4 and marking it EMBLAZED for the 5 seconds of
 * the burn, so each victim is struck once per wave. Only /kill removes it early.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class HeatwaveEntity extends Monster {
	public HeatwaveEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MikaKatanaModModEntities.HEATWAVE.get(), world);
	}

	public HeatwaveEntity(EntityType<HeatwaveEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_20242_(true);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source == DamageSource.f_19317_)
			return super.m_6469_(source, amount);
		return false;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (this.f_19853_.m_5776_())
			return;
		if (this.f_19797_ % 10 == 0) {
			for (LivingEntity entityiterator : this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(3), e -> true)) {
				if (entityiterator == this || entityiterator.m_21023_(MikaKatanaModModMobEffects.EMBLAZED.get()))
					continue;
				entityiterator.m_20254_(5);
				entityiterator.m_6469_(DamageSource.m_19370_(this), 4);
				entityiterator.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.EMBLAZED.get(), 100, 0, false, false));
			}
		}
		if (this.f_19797_ >= 100)
			this.m_146870_();
	}

	public static void init() {
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.HEATWAVE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
