// Stand-in for Minecraft's UseAnim (the host is not available here): the held-use animations.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BOW
}
