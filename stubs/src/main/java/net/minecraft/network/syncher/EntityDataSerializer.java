// Stand-in for Minecraft's EntityDataSerializer (the host is not available here): the type of a synched value.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
