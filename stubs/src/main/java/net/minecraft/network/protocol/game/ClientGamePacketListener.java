// Stand-in for Minecraft ClientGamePacketListener: the client side of game packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
