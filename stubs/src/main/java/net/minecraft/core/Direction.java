// Stand-in for Minecraft's Direction (the host is not available here): the six directions.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
