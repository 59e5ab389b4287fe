// Stand-in for Minecraft Difficulty.
package net.minecraft.world;

public enum Difficulty {
    /**
     * No EASY or HARD here, unlike the game.
     */
    PEACEFUL, NORMAL
}
