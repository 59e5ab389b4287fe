// Stand-in for Minecraft Biome: holds only its (modifiable) spawn settings.
package net.minecraft.world.level.biome;

import net.minecraftforge.common.world.ModifiableBiomeInfo;

public class Biome {
    private final ModifiableBiomeInfo modifiableBiomeInfo = new ModifiableBiomeInfo();

    public ModifiableBiomeInfo getModifiableBiomeInfo() {
        return modifiableBiomeInfo;
    }

    public MobSpawnSettings getMobSettings() {
        return modifiableBiomeInfo.get().mobSpawnSettings();
    }
}
