// Stand-in for Minecraft's Player: a named living entity with an inventory (its selected slot is the main hand), item
// cooldowns, shields that an axe can disable, attacks that fire Forge's attack event, mob damage scaled by difficulty,
// and Forge's player tick events. The stand-in has no game modes: every player plays in survival.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
	}

	@Override
	public Component m_7755_() {
		return new TextComponent(name);
	}

	public void m_5661_(Component message, boolean actionBar) {
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public boolean m_7500_() {
		return false;
	}

	@Override
	public float m_20192_() {
		return 1.62F;
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : super.m_6844_(slot);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.m_6836_(inventory.f_35977_, stack);
		else
			super.m_8061_(slot, stack);
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		cooldowns.m_41518_();
		inventory.m_36068_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** Damage from mobs is halved (plus one) on easy, none on peaceful and half again on hard. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source) || m_21224_())
			return false;
		if (source.m_7639_() instanceof LivingEntity && !(source.m_7639_() instanceof Player)) {
			Difficulty difficulty = f_19853_.m_46791_();
			if (difficulty == Difficulty.PEACEFUL)
				amount = 0.0F;
			else if (difficulty == Difficulty.EASY)
				amount = Math.min(amount / 2.0F + 1.0F, amount);
			else if (difficulty == Difficulty.HARD)
				amount = amount * 3.0F / 2.0F;
		}
		return amount != 0.0F && super.m_6469_(source, amount);
	}

	/** Attacks the entity with the attack damage, unless Forge's attack event is cancelled. */
	public void m_5706_(Entity target) {
		if (!ForgeHooks.onPlayerAttackTarget(this, target) || !target.m_6097_())
			return;
		if (target.m_6469_(DamageSource.m_19344_(this), (float) m_21133_(Attributes.f_22281_)))
			m_21335_(target);
	}

	/** A blocked hit of 3 or more wears the shield in use; a worn-out shield breaks. */
	@Override
	protected void m_7909_(float damage) {
		ItemStack shield = m_21211_();
		if (shield.m_41780_() != UseAnim.BLOCK || damage < 3.0F)
			return;
		InteractionHand hand = m_7655_();
		shield.m_41622_(1 + (int) Math.floor(damage), this, player -> player.m_21190_(hand));
		if (shield.m_41619_()) {
			m_21008_(hand, ItemStack.f_41583_);
			m_5810_();
			m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + f_19853_.f_46441_.nextFloat() * 0.4F);
		}
	}

	@Override
	protected void m_6728_(LivingEntity attacker) {
		super.m_6728_(attacker);
		if (attacker.m_21205_().canDisableShield(m_21211_(), this, attacker))
			m_36384_(true);
	}

	/** The raised shield goes down for 100 ticks; a quarter of the time, or always when an axe did it. */
	public void m_36384_(boolean becauseOfAxe) {
		float chance = 0.25F + (becauseOfAxe ? 0.75F : 0.0F);
		if (m_6117_() && f_19796_.nextFloat() < chance) {
			cooldowns.m_41524_(m_21211_().m_41720_(), 100);
			m_5810_();
			f_19853_.m_7605_(this, (byte) 30);
		}
	}
}
