// Stand-in for Minecraft's ServerLevel (the host is not available here): the server's world; tick() ticks every live entity once.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(type, x, y, z, count));
        return count;
    }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid) && e.m_6084_()).findFirst().orElse(null);
    }

    public List<Entity> entities() { return List.copyOf(entities); }

    public void tick() {
        for (Entity entity : entities())
            if (entity.m_6084_()) entity.m_8119_();
    }
}
