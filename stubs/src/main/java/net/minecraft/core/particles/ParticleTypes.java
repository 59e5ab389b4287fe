// Stand-in for Minecraft ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123749_ = new SimpleParticleType("composter");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("poof");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("cloud");
}
