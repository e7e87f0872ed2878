// Stand-in for Minecraft's SimpleParticleType: a particle type that needs nothing more to be shown.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	SimpleParticleType(String name) {
		super(name);
	}

	@Override
	public SimpleParticleType m_6012_() {
		return this;
	}
}
