// Stand-in for Minecraft's EntityDataAccessor (the host is not available here): the key of a synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
