// Stand-in for Minecraft MobCategory: spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only two of Minecraft's spawn categories; the real enum has more.
     */
    MONSTER, MISC
}
