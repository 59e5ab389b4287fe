// Stand-in for Minecraft Items: the vanilla items the mod and the stand-in world use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42533_ = register("cocoa_beans", new Item(new Item.Properties()));
    public static final Item SHIELD = register("shield", new Item(new Item.Properties().defaultDurability(336)));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
