// Stand-in for Forge PartEntity: a hitbox piece that belongs to a parent entity.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
    public PartEntity(T parent) {
        super(parent.getType(), parent.m_9236_());
    }
}
