// Stand-in for Forge ModifiableBiomeInfo: a biome's spawn settings, replaced by the result of the biome modifiers.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    private BiomeInfo info = new BiomeInfo(new MobSpawnSettings.Builder().build());

    public BiomeInfo get() {
        return info;
    }

    /** Host side: runs every modifier on a builder of the current info, phase by phase, then keeps the result. */
    public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers) {
        BiomeInfo.Builder builder = new BiomeInfo.Builder(new MobSpawnSettings.Builder(info.mobSpawnSettings()));
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
            for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
        info = new BiomeInfo(builder.getMobSpawnSettings().build());
    }

    /**
     * Only spawn settings here; Forge's BiomeInfo also holds climate, effects and generation
     * settings.
     */
    public record BiomeInfo(MobSpawnSettings mobSpawnSettings) {
        public static class Builder {
            private final MobSpawnSettings.Builder mobSpawnSettings;

            Builder(MobSpawnSettings.Builder mobSpawnSettings) {
                this.mobSpawnSettings = mobSpawnSettings;
            }

            public MobSpawnSettings.Builder getMobSpawnSettings() {
                return mobSpawnSettings;
            }
        }
    }
}
