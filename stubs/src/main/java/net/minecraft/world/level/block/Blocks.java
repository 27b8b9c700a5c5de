// Stand-in for Minecraft's Blocks (the host is not available here): the vanilla blocks the mod uses.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50201_ = new Block();
}
