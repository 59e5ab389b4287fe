// Stand-in for Minecraft Rarity.
package net.minecraft.world.item;

/**
 * Minecraft also has UNCOMMON and EPIC.
 */
public enum Rarity {
    COMMON, RARE
}
