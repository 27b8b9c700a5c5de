// Stand-in for Minecraft's Tag (the host is not available here): any NBT tag.
package net.minecraft.nbt;

public interface Tag {
}
