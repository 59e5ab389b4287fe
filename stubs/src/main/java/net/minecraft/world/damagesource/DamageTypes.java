// Stand-in for Minecraft DamageTypes: keys of the damage types the mod and the stand-in world use.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268448_ = of("player_explosion");
    public static final ResourceKey<DamageType> f_268468_ = of("on_fire");
    public static final ResourceKey<DamageType> f_268493_ = of("wither");
    public static final ResourceKey<DamageType> f_268546_ = of("lava");
    public static final ResourceKey<DamageType> f_268565_ = of("explosion");
    public static final ResourceKey<DamageType> f_268585_ = of("cactus");
    public static final ResourceKey<DamageType> f_268631_ = of("in_fire");
    public static final ResourceKey<DamageType> f_268641_ = of("wither_skull");
    public static final ResourceKey<DamageType> f_268671_ = of("fall");
    public static final ResourceKey<DamageType> f_268724_ = of("out_of_world");
    public static final ResourceKey<DamageType> f_286979_ = of("generic_kill");
    public static final ResourceKey<DamageType> MOB_ATTACK = of("mob_attack");
    public static final ResourceKey<DamageType> ARROW = of("arrow");

    private static ResourceKey<DamageType> of(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation(name));
    }
}
