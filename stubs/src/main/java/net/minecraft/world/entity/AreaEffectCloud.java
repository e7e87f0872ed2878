// Stand-in for Minecraft's AreaEffectCloud: a lingering cloud with a radius and particle that waits 20 ticks, lasts its
// duration, then disappears.
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class AreaEffectCloud extends Entity {
	private ParticleOptions particle;
	private float radius = 3.0F;
	private int duration = 600;
	private final int waitTime = 20;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	public AreaEffectCloud(Level level, double x, double y, double z) {
		this(EntityType.f_20476_, level);
		m_6034_(x, y, z);
	}

	@Override
	protected void m_8097_() {
	}

	public void m_19712_(float radius) {
		this.radius = radius;
	}

	public void m_19724_(ParticleOptions particle) {
		this.particle = particle;
	}

	public void m_19734_(int duration) {
		this.duration = duration;
	}

	/**
	 * Only removes the cloud once the wait plus duration has passed; Minecraft's cloud also
	 * shrinks and gives its effects to entities inside.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!f_19853_.m_5776_() && f_19797_ >= waitTime + duration)
			m_146870_();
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
