// Stand-in for Minecraft's LivingEntity: health from its attributes; hurt fires Forge's death event and kills at zero health.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private ItemStack mainHand = ItemStack.f_41583_;
	private ItemStack offHand = ItemStack.f_41583_;
	public int f_20919_;
	public float f_20924_;
	protected boolean f_20890_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float value) {
		health = Math.max(0, Math.min(value, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return !m_146910_() && health > 0;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (f_19853_.m_5776_() || m_21224_())
			return false;
		m_21153_(health - amount);
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		f_20890_ = true;
	}

	@Override
	public void m_6074_() {
		m_6469_(DamageSource.f_19317_, Float.MAX_VALUE);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (m_21224_())
			m_6153_();
		else
			m_8107_();
		float moved = (float) Math.min(Math.sqrt(Math.pow(m_20185_() - f_19854_, 2) + Math.pow(m_20189_() - f_19856_, 2)) * 4.0F, 1.0F);
		f_20924_ += (moved - f_20924_) * 0.4F;
	}

	protected void m_6153_() {
		if (++f_20919_ >= 20 && !(this instanceof Player))
			m_142687_(RemovalReason.KILLED);
	}

	public void m_8107_() {
	}
}
