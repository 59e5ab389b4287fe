// Stand-in for Forge PlayMessages: the spawn message names the entity it spawns (no networking here).
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
    }
}
