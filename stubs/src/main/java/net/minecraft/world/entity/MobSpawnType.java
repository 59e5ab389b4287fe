// Stand-in for Minecraft MobSpawnType: why a mob is spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    /**
     * Only two of Minecraft's spawn reasons.
     */
    NATURAL, SPAWNER
}
