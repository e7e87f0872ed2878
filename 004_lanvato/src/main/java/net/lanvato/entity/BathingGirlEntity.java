/*
 * A bather of the Bath House. Nothing in the mod makes her fight, so she is a plain walker: she
 * wanders, looks at players who come near and floats in the water of the bath, and she stays in
 * the Bath House even when no player is near.
 */
package net.lanvato.entity;

import net.lanvato.init.MikaKatanaModModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class BathingGirlEntity extends PathfinderMob {
	public BathingGirlEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MikaKatanaModModEntities.BATHING_GIRL.get(), world);
	}

	public BathingGirlEntity(EntityType<BathingGirlEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6f));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new FloatGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	public static void init() {
		SpawnPlacements.m_21754_(MikaKatanaModModEntities.BATHING_GIRL.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> Mob.m_21400_(entityType, world, reason, pos, random));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		return builder;
	}
}
