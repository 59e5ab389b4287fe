// Stand-in for Minecraft DamageSources: makes the damage sources the mod and the world use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource m_269418_(AbstractArrow arrow, Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource onFire() {
        return new DamageSource(DamageTypes.f_268468_);
    }

    public DamageSource wither() {
        return new DamageSource(DamageTypes.f_268493_);
    }
}
