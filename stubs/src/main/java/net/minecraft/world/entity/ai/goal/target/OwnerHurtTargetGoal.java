// Stand-in for Minecraft's OwnerHurtTargetGoal (the host is not available here): an inert target goal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    public OwnerHurtTargetGoal(TamableAnimal tamable) {
    }
}
