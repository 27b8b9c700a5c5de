// Stand-in for Minecraft's MobCategory (the host is not available here): the spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
