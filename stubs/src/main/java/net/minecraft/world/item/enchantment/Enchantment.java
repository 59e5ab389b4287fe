// Stand-in for Minecraft Enchantment: an enchantment kind, known by its registry id.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
