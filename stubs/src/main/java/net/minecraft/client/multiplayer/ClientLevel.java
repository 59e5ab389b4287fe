// Stand-in for Minecraft ClientLevel: the client's copy of the world (a client-side Level).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
