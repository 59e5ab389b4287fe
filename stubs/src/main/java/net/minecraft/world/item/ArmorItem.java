// Stand-in for Minecraft ArmorItem: armour for one slot, durability from its material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
    }

    /**
     * Only HELMET here; Minecraft also has the other three slots.
     */
    public enum Type {
        HELMET
    }
}
