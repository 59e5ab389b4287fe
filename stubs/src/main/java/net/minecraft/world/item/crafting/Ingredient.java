// Stand-in for Minecraft Ingredient: a set of items that match.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }

    public boolean test(ItemStack stack) {
        return !stack.m_41619_() && items.stream().anyMatch(i -> i.asItem() == stack.getItem());
    }
}
