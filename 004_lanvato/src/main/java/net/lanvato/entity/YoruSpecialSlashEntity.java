/*
 * The standing slash of the Yoru's special (0.5 by 0.5 blocks, fire-immune, spawned by other code;
 * its egg is hidden). It hangs in place
 * without AI for 2 seconds and, every half second, cuts every living entity within 2 blocks of it
 * for 8, except whoever carries YORU_SAFE (the blade's wielder). Only /kill removes it early.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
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

public class YoruSpecialSlashEntity extends Monster {
	public YoruSpecialSlashEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MikaKatanaModModEntities.YORU_SPECIAL_SLASH.get(), world);
	}

	public YoruSpecialSlashEntity(EntityType<YoruSpecialSlashEntity> type, Level world) {
		super(type, world);
		// It drops no experience, and with no AI and no gravity it stays fixed where it was
		// spawned.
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
		// Only the out-of-world damage source reaches normal handling; every other source returns
		// false, so swords, arrows and fire leave it unhurt.
		if (source == DamageSource.f_19317_)
			return super.m_6469_(source, amount);
		return false;
	}

	@Override
	public void m_6075_() {
		// Damage runs in the base tick after the parent update, so it works even though AI is off.
		super.m_6075_();
		// Client copies stop here, so hits and removal happen once, on the server.
		if (this.f_19853_.m_5776_())
			return;
		// Every 10 ticks, which at 20 ticks a second is twice a second.
		if (this.f_19797_ % 10 == 0) {
			// Its hitbox is grown by 2 on each side; with a 0.5-block body that reaches 0.25 + 2 =
			// 2.25 blocks from its centre.
			for (LivingEntity entityiterator : this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(2), e -> true)) {
				// Skips itself, since it is a living entity inside its own box, and anyone
				// carrying YORU_SAFE.
				if (entityiterator == this || entityiterator.m_21023_(MikaKatanaModModMobEffects.YORU_SAFE.get()))
					continue;
				// The damage is credited to the slash itself as a mob attack, not to the player
				// who made it.
				entityiterator.m_6469_(DamageSource.m_19370_(this), 8);
			}
		}
		// Checked after the damage loop, so tick 40 still deals damage before removal.
		if (this.f_19797_ >= 40)
			this.m_146870_();
	}

	public static void init() {
		// Peaceful fails first; otherwise both the monster and mob spawn checks must pass.
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.YORU_SPECIAL_SLASH.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_33008_(world, pos, random)
						&& Mob.m_21400_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Speed 0 keeps it still; its 10 health matters only against out-of-world damage, the one
		// source it accepts.
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
