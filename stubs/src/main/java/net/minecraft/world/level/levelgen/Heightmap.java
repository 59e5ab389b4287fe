// Stand-in for Minecraft Heightmap: which surface a spawn is placed on.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /**
     * Minecraft has more types.
     */
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }
}
