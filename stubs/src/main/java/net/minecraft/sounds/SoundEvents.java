// Stand-in for Minecraft SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11678_ = of("item.armor.equip_generic");
    public static final SoundEvent f_11705_ = of("entity.blaze.shoot");
    public static final SoundEvent f_11910_ = of("entity.generic.death");
    public static final SoundEvent f_11936_ = of("block.fire.ambient");
    public static final SoundEvent f_11988_ = of("block.grass.break");
    public static final SoundEvent f_12317_ = of("entity.player.attack.sweep");
    public static final SoundEvent f_12346_ = of("item.shield.block");
    public static final SoundEvent f_12384_ = of("entity.slime.attack");
    public static final SoundEvent f_12385_ = of("entity.slime.death");
    public static final SoundEvent f_12386_ = of("entity.slime.hurt");
    public static final SoundEvent f_12388_ = of("entity.slime.squish");
    public static final SoundEvent f_12639_ = of("block.rooted_dirt.break");

    private static SoundEvent of(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}
