// Stand-in for Minecraft's MoverType (the host is not available here): the causes of a move.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER
}
