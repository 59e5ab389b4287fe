// Stand-in for Minecraft Enchantments: the vanilla enchantments the mod, its config and the host name.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44955_ = register("loyalty");
    public static final Enchantment BINDING_CURSE = register("binding_curse");
    public static final Enchantment MENDING = register("mending");
    public static final Enchantment LOOTING = register("looting");

    private static Enchantment register(String name) {
        Enchantment enchantment = new Enchantment();
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
