// Stand-in for Minecraft EntityDataAccessor: the id of a synched entry.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
