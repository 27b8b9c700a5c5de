// Stand-in for Minecraft's OwnerHurtByTargetGoal (the host is not available here): an inert target goal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtByTargetGoal extends Goal {
    public OwnerHurtByTargetGoal(TamableAnimal tamable) {
    }
}
