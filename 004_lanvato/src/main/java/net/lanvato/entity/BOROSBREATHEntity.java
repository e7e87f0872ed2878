/*
 * The breath the Strongest Creature's dragon stage breathes at its target (shoot with a breather
 * and a target: base damage 8, knockback 2, at a skeleton's arrow speed and aim, so that the lift
 * it is given for the distance makes up for its fall). The mod gives it no procedure, so it hurts
 * only as an arrow does. It flies as an arrow, shows its item (borosbreath) when drawn as a thrown
 * item, takes back the arrow count its hit leaves in a living target, and is gone as soon as it
 * sticks in a block. Its item fires it along the user's look (shoot with a level and a user).
 */
package net.lanvato.entity;

import java.util.Random;

import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModItems;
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

public class BOROSBREATHEntity extends AbstractArrow implements ItemSupplier {
	public BOROSBREATHEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(MikaKatanaModModEntities.BOROSBREATH.get(), world);
	}

	public BOROSBREATHEntity(EntityType<? extends BOROSBREATHEntity> type, Level world) {
		super(type, world);
	}

	public BOROSBREATHEntity(EntityType<? extends BOROSBREATHEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(MikaKatanaModModItems.BOROSBREATH.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(MikaKatanaModModItems.BOROSBREATH.get());
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}

	public static BOROSBREATHEntity shoot(Level world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		BOROSBREATHEntity entityarrow = new BOROSBREATHEntity(MikaKatanaModModEntities.BOROSBREATH.get(), entity, world);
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

	public static BOROSBREATHEntity shoot(LivingEntity entity, LivingEntity target) {
		BOROSBREATHEntity entityarrow = new BOROSBREATHEntity(MikaKatanaModModEntities.BOROSBREATH.get(), entity, entity.f_19853_);
		double dx = target.m_20185_() - entity.m_20185_();
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - entity.m_20189_();
		entityarrow.m_6686_(dx, dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 1.6F, 14 - entity.f_19853_.m_46791_().m_19028_() * 4);
		entityarrow.m_20225_(true);
		entityarrow.m_36781_(8);
		entityarrow.m_36735_(2);
		entityarrow.m_36762_(false);
		entity.f_19853_.m_7967_(entityarrow);
		entity.f_19853_.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.HOSTILE,
				1, 1f / (entity.f_19853_.m_5822_().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
