// Stand-in for Minecraft Attribute: a named value with its default.
package net.minecraft.world.entity.ai.attributes;

/**
 * Has no bounds, so nothing clamps values as Minecraft's ranged attributes do.
 */
public record Attribute(String name, double defaultValue) {
}
