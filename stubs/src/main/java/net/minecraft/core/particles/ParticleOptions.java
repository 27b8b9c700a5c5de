// Stand-in for Minecraft's ParticleOptions (the host is not available here): what a particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
