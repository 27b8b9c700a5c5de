// Stand-in for Minecraft's PathNavigation (the host is not available here): a mob's navigation; it keeps the destination.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    private Vec3 destination;

    protected PathNavigation(Mob mob, Level level) {
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        return true;
    }

    public Vec3 getDestination() { return destination; }
    public void m_7008_(boolean canFloat) { }
}
