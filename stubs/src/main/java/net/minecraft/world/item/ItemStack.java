// Stand-in for Minecraft ItemStack: an item with count, damage and enchantments, saved by registry id.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private int damage;
    private final Map<ResourceLocation, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void m_41774_(int amount) { count -= amount; }

    public int getDamageValue() { return damage; }

    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }

    /**
     * The random source and player are ignored, so Unbreaking never spares damage and the full
     * amount is always added, unlike Minecraft.
     */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        if (m_41619_() || item.getMaxDamage() <= 0) return false;
        m_41721_(damage + amount);
        return damage >= item.getMaxDamage();
    }

    public boolean m_204117_(TagKey<Item> tag) { return !m_41619_() && standin.ItemTags.contains(tag, item); }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(ForgeRegistries.ENCHANTMENTS.getKey(enchantment), level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(ForgeRegistries.ENCHANTMENTS.getKey(enchantment), 0);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /**
     * Count is written as an int, and Damage and Enchantments sit at the top level; Minecraft
     * writes Count as a byte and keeps the others in a nested tag compound.
     */
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        tag.m_128405_("Count", count);
        tag.m_128405_("Damage", damage);
        ListTag list = new ListTag();
        enchantments.forEach((id, level) -> {
            CompoundTag e = new CompoundTag();
            e.putString("id", id.toString());
            e.m_128405_("lvl", level);
            list.add(e);
        });
        tag.m_128365_("Enchantments", list);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, tag.m_128451_("Count"));
        stack.damage = tag.m_128451_("Damage");
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            stack.enchantments.put(new ResourceLocation(list.m_128728_(i).getString("id")), list.m_128728_(i).m_128451_("lvl"));
        }
        return stack;
    }

    @Override
    public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
