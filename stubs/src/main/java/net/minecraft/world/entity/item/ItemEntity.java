// Stand-in for Minecraft's ItemEntity: a stack of items lying in the world, picked up by a player who touches it once its
// pickup delay has run out, and destroyed when damage wears it down.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int pickupDelay;
	private float health = 5.0F;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public ItemStack m_32055_() {
		return item;
	}

	/** The delay of a drop: half a second. */
	public void m_32060_() {
		pickupDelay = 10;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (pickupDelay > 0)
			--pickupDelay;
	}

	/** On the server, the stack goes into the player's inventory if it fits there, and the item is gone. */
	@Override
	public void m_6123_(Player player) {
		if (!f_19853_.m_5776_() && pickupDelay == 0 && !item.m_41619_() && player.m_150109_().m_36054_(item))
			m_146870_();
	}

	/** Damage wears the item down; at no health it is destroyed. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_6673_(source))
			return false;
		health -= amount;
		if (health <= 0.0F)
			m_146870_();
		return false;
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
