// Stand-in for Minecraft Packet: a message to a listener (no networking here).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
