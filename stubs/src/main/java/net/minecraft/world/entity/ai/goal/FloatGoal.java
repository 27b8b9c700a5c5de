// Stand-in for Minecraft's FloatGoal (the host is not available here): an inert AI goal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }
}
