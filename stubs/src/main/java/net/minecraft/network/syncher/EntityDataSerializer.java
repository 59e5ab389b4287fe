// Stand-in for Minecraft EntityDataSerializer: the value type of a synched entry.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
