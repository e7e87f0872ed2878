// Stand-in for Minecraft's Player: a named living entity with an inventory (its selected slot is the main hand) and the
// menu open over it, abilities, experience, item cooldowns, shields that an axe can disable, attacks that fire Forge's
// attack event, right-clicks on entities that fire Forge's interact event, mob damage scaled by difficulty, and Forge's
// player tick events. The stand-in has no game modes: every player plays in survival.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Abilities abilities = new Abilities();
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	public int f_36078_;
	public int f_36079_;
	public float f_36080_;

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		this.f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
		this.f_36096_ = f_36095_;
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

	public void displayClientMessage(Component message, boolean actionBar) {
		m_5661_(message, actionBar);
	}

	public Abilities m_150110_() {
		return abilities;
	}

	/** The abilities changed; a server player tells its client. */
	public void m_6885_() {
	}

	/** Goes back to the inventory menu. */
	public void m_6915_() {
		f_36096_ = f_36095_;
	}

	/** Throws the stack out at the player's feet. */
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		return m_19983_(stack);
	}

	/** Right-clicks the entity with the hand; Forge's interact event may stop it. Nothing the stand-in has answers a right-click itself. */
	public InteractionResult m_36157_(Entity target, InteractionHand hand) {
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
		return InteractionResult.PASS;
	}

	/** Points of experience: they fill the levels, each needing more than the one before; taking points can empty them. */
	public void m_6756_(int points) {
		f_36080_ += (float) points / m_36323_();
		f_36079_ = (int) Math.max(0L, Math.min((long) f_36079_ + points, Integer.MAX_VALUE));
		while (f_36080_ < 0.0F) {
			float left = f_36080_ * m_36323_();
			if (f_36078_ > 0) {
				m_6749_(-1);
				f_36080_ = 1.0F + left / m_36323_();
			} else {
				m_6749_(-1);
				f_36080_ = 0.0F;
			}
		}
		while (f_36080_ >= 1.0F) {
			f_36080_ = (f_36080_ - 1.0F) * m_36323_();
			m_6749_(1);
			f_36080_ /= m_36323_();
		}
	}

	public void m_6749_(int levels) {
		f_36078_ += levels;
		if (f_36078_ < 0) {
			f_36078_ = 0;
			f_36080_ = 0.0F;
			f_36079_ = 0;
		}
	}

	public int m_36323_() {
		if (f_36078_ >= 30)
			return 112 + (f_36078_ - 30) * 9;
		return f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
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
		if (m_6084_())
			for (Entity touched : f_19853_.m_6443_(Entity.class, m_142469_().m_82377_(1.0D, 0.5D, 1.0D), e -> e != this && !e.m_146910_()))
				touched.m_6123_(this);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/** Damage from mobs is halved (plus one) on easy, none on peaceful and half again on hard. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source) || m_21224_() || abilities.f_35934_ && !source.m_19378_())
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
