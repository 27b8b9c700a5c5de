// Stand-in for Minecraft's Goal (the host is not available here): an AI goal; the stand-in runs no AI.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
