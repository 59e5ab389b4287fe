// Stand-in for Minecraft ArmorItem: armour for one slot, defence and durability from its material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final Type type;
    private final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_7366_(type)));
        this.type = type;
        this.defense = material.m_266425_(type);
    }

    public Type getType() { return type; }

    public int getDefense() { return defense; }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
