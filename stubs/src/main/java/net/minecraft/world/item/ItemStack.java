// Stand-in for Minecraft's ItemStack (with Forge's IForgeItemStack hooks): an item, a count, wear and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private int damage;
	/** The enchantments and their levels, which the game keeps in the stack's tag. */
	public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	/** The item, or air when the stack is empty. */
	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	/** The count; an empty stack counts none. */
	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	/** Takes up to the amount off this stack, as a stack of its own. */
	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, count);
		ItemStack split = m_41777_();
		split.m_41764_(taken);
		m_41774_(taken);
		return split;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public int m_41741_() {
		return m_41720_().maxStackSize;
	}

	public boolean m_41753_() {
		return m_41741_() > 1 && (!m_41763_() || damage == 0);
	}

	public boolean m_41763_() {
		return !m_41619_() && item.maxDamage > 0;
	}

	/** The same item; an empty stack is the same as another empty one. */
	public boolean m_41656_(ItemStack other) {
		return !other.m_41619_() && other.m_41720_() == m_41720_();
	}

	/** The same item, count, wear and enchantments. */
	public static boolean m_41728_(ItemStack a, ItemStack b) {
		if (a.m_41619_() && b.m_41619_())
			return true;
		return !a.m_41619_() && !b.m_41619_() && a.count == b.count && m_150942_(a, b);
	}

	/** The same item with the same wear and enchantments (which the game keeps in the tag). */
	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && a.damage == b.damage && a.enchantments.equals(b.enchantments);
	}

	public InteractionResult m_41661_(UseOnContext context) {
		return m_41720_().m_6225_(context);
	}

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return m_41720_().m_7203_(level, player, hand);
	}

	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	public UseAnim m_41780_() {
		return m_41720_().m_6164_(this);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_())
			item.m_6883_(this, level, entity, slot, selected);
	}

	public void m_41674_(Level level, LivingEntity user, int timeLeft) {
		m_41720_().m_5551_(this, level, user, timeLeft);
	}

	public ItemStack m_41671_(Level level, LivingEntity user) {
		return m_41720_().m_5922_(this, level, user);
	}

	public Map<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
		return m_41720_().m_7167_(slot);
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int damage) {
		this.damage = Math.max(0, damage);
	}

	/**
	 * Wears a damageable stack by the amount (a negative amount mends it); true when it is worn out. Unbreaking would let
	 * some points pass; the stand-in's stacks hold no such enchantment.
	 */
	public boolean m_41629_(int amount, Random random, ServerPlayer player) {
		if (!m_41763_())
			return false;
		m_41721_(damage + amount);
		return damage >= item.maxDamage;
	}

	/** Wears the stack by amount; when it is worn out it loses one item and onBroken runs. */
	public <T extends LivingEntity> void m_41622_(int amount, T user, Consumer<T> onBroken) {
		if (m_41619_() || item.maxDamage <= 0)
			return;
		damage += amount;
		if (damage >= item.maxDamage) {
			onBroken.accept(user);
			m_41774_(1);
			damage = 0;
		}
	}

	/** Forge: whether this stack, used by attacker, disables the shield entity holds (axes do). */
	public boolean canDisableShield(ItemStack shield, LivingEntity entity, LivingEntity attacker) {
		return m_41720_() instanceof AxeItem;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}
}
