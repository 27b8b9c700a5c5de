// Stand-in for Minecraft's SimpleParticleType (the host is not available here): a particle type with no options.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
