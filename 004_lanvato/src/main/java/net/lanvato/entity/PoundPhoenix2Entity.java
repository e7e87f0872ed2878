/*
 * The second Pound Phoenix shot. The mod gives it no procedure, so it hurts only as an arrow
 * does. It flies as an arrow, shows its item (pound_phoenix_2) when drawn as a thrown item, takes
 * back the arrow count its hit leaves in a living target, and is gone as soon as it sticks in a
 * block. Its item fires it along the user's look (shoot with a level and a user).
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

public class PoundPhoenix2Entity extends AbstractArrow implements ItemSupplier {
	public PoundPhoenix2Entity(PlayMessages.SpawnEntity packet, Level world) {
		super(MikaKatanaModModEntities.POUND_PHOENIX_2.get(), world);
	}

	public PoundPhoenix2Entity(EntityType<? extends PoundPhoenix2Entity> type, Level world) {
		super(type, world);
	}

	public PoundPhoenix2Entity(EntityType<? extends PoundPhoenix2Entity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public ItemStack m_7846_() {
		return new ItemStack(MikaKatanaModModItems.POUND_PHOENIX_2.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(MikaKatanaModModItems.POUND_PHOENIX_2.get());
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

	public static PoundPhoenix2Entity shoot(Level world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		PoundPhoenix2Entity entityarrow = new PoundPhoenix2Entity(MikaKatanaModModEntities.POUND_PHOENIX_2.get(), entity, world);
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
}
