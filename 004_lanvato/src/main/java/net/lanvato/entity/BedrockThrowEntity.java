/*
 * The lump of bedrock the Living Bedrock throws at its target (shoot with a thrower and a target:
 * base damage 5, knockback 1, at a skeleton's arrow speed and aim, so that the lift it is given
 * for the distance makes up for its fall). While it flies
 * BedrockThrowWhileProjectileFlyingTickProcedure trails particles behind it every tick. It flies
 * as an arrow, shows its item (bedrock_throw) when drawn as a thrown item, takes back the arrow
 * count its hit leaves in a living target, and is gone as soon as it sticks in a block. Its item
 * fires it along the user's look (shoot with a level and a user).
 */
package net.lanvato.entity;

import java.util.Random;

import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.procedures.BedrockThrowWhileProjectileFlyingTickProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class BedrockThrowEntity extends AbstractArrow implements ItemSupplier {
	public BedrockThrowEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(MikaKatanaModModEntities.BEDROCK_THROW.get(), world);
	}

	public BedrockThrowEntity(EntityType<? extends BedrockThrowEntity> type, Level world) {
		super(type, world);
	}

	public BedrockThrowEntity(EntityType<? extends BedrockThrowEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(MikaKatanaModModItems.BEDROCK_THROW.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(MikaKatanaModModItems.BEDROCK_THROW.get());
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		BedrockThrowWhileProjectileFlyingTickProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		if (this.f_36703_)
			this.m_146870_();
	}

	public static BedrockThrowEntity shoot(Level world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		BedrockThrowEntity entityarrow = new BedrockThrowEntity(MikaKatanaModModEntities.BEDROCK_THROW.get(), entity, world);
		entityarrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2, 0);
		entityarrow.m_20225_(true);
		entityarrow.m_36762_(false);
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(knockback);
		world.m_7967_(entityarrow);
		world.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	public static BedrockThrowEntity shoot(LivingEntity entity, LivingEntity target) {
		BedrockThrowEntity entityarrow = new BedrockThrowEntity(MikaKatanaModModEntities.BEDROCK_THROW.get(), entity, entity.f_19853_);
		double dx = target.m_20185_() - entity.m_20185_();
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - entity.m_20189_();
		entityarrow.m_6686_(dx, dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 1.6F, 14 - entity.f_19853_.m_46791_().m_19028_() * 4);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(5);
		entityarrow.m_36735_(1);
		entityarrow.m_36762_(false);
		entity.f_19853_.m_7967_(entityarrow);
		entity.f_19853_.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE,
				1, 1f / (entity.f_19853_.m_5822_().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
