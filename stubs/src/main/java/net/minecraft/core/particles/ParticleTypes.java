// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the parts show. Where the stand-in could not tell
// the vanilla name of a field, the type is named after the field.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123755_ = new SimpleParticleType("f_123755_");
	public static final SimpleParticleType f_123759_ = new SimpleParticleType("f_123759_");
	public static final SimpleParticleType f_123766_ = new SimpleParticleType("f_123766_");
	public static final SimpleParticleType f_123771_ = new SimpleParticleType("f_123771_");
	public static final SimpleParticleType f_123792_ = new SimpleParticleType("f_123792_");
	public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
	public static final SimpleParticleType f_123796_ = new SimpleParticleType("cloud");
	public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");
	public static final SimpleParticleType f_123808_ = new SimpleParticleType("enchanted_hit");
	public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
	public static final SimpleParticleType f_123813_ = new SimpleParticleType("explosion");
}
