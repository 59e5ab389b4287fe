// Stand-in for Minecraft DamageSource: a damage type with its causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> type) {
        this(type, null, null);
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; }

    public Entity m_7639_() { return causingEntity; }

    public boolean isFire() {
        // Only three types here. The game's fire tag holds more.
        return type == DamageTypes.f_268631_ || type == DamageTypes.f_268468_ || type == DamageTypes.f_268546_;
    }

    /** Burning, falling, wither, the void and /kill go through armour without wearing it. */
    public boolean bypassesArmor() {
        return type == DamageTypes.f_268468_ || type == DamageTypes.f_268671_ || type == DamageTypes.f_268493_ || bypassesInvulnerability();
    }

    public boolean bypassesInvulnerability() {
        return type == DamageTypes.f_268724_ || type == DamageTypes.f_286979_;
    }
}
