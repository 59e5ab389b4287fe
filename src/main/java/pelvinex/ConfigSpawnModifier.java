/*
 * Adds this mod's monsters to a biome's MONSTER spawn list during the ADD phase, reading every
 * weight from PelviNexConfig while that biome is being modified. Cave Dodongo, Redead and Tektite
 * go into every biome. Deku Baba and Deku Scrub go only into biomes in the forge is_forest tag,
 * and Like-Like only into biomes in the minecraft is_overworld tag. A configured weight of 0
 * leaves that mob out.
 */
package pelvinex;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

import pelvinex.init.PelviNexModEntities;

/**
 * Biome modifier that adds this mod's monsters to biome spawn lists, using weights read from
 * PelviNexConfig each time a biome is modified.
 */
public class ConfigSpawnModifier implements BiomeModifier {

    /**
     * Codec.unit ignores its input and builds a fresh modifier, so there are no per-file
     * parameters and all tuning comes from the config.
     */
    public static final Codec<ConfigSpawnModifier> CODEC = Codec.unit(ConfigSpawnModifier::new);

    private static final TagKey<Biome> IS_FOREST = TagKey.m_203882_(
            Registries.f_256952_,
            new ResourceLocation("forge", "is_forest")
    );

    private static final TagKey<Biome> IS_OVERWORLD = TagKey.m_203882_(
            Registries.f_256952_,
            new ResourceLocation("minecraft", "is_overworld")
    );

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Forge calls modify once for each phase of every biome, so adding only in ADD keeps each
        // entry from being added more than once per biome.
        if (phase != Phase.ADD) return;

        MobSpawnSettings.Builder spawns = builder.getMobSpawnSettings();

        // Cave Dodongo: all biomes
        int caveDodongo = PelviNexConfig.CAVE_DODONGO_SPAWN_WEIGHT.get();
        // The config range is 0 to 1000, so this test only filters out the disable value 0.
        if (caveDodongo > 0) {
            // SpawnerData takes entity type, weight, minimum group size and maximum group size.
            // Weights are relative to every other MONSTER entry in the biome. With the defaults, a
            // forest biome in the overworld tag gains 10, 95, 80, 30, 75 and 90 beside the vanilla
            // entries.
            spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                    PelviNexModEntities.CAVE_DODONGO.get(), caveDodongo, 1, 1));
        }

        // Deku Baba: forest biomes only
        if (biome.m_203656_(IS_FOREST)) {
            // The weight is read only after the tag check passes, so the tag decides whether the
            // entry exists and the config only decides its weight.
            int dekuBaba = PelviNexConfig.DEKU_BABA_SPAWN_WEIGHT.get();
            if (dekuBaba > 0) {
                spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                        PelviNexModEntities.DEKU_BABA.get(), dekuBaba, 1, 3));
            }
        }

        // Deku Scrub: forest biomes only
        if (biome.m_203656_(IS_FOREST)) {
            int dekuScrub = PelviNexConfig.DEKU_SCRUB_SPAWN_WEIGHT.get();
            if (dekuScrub > 0) {
                spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                        PelviNexModEntities.DEKU_SCRUB.get(), dekuScrub, 1, 2));
            }
        }

        // Like-Like: overworld biomes only
        if (biome.m_203656_(IS_OVERWORLD)) {
            int likeLike = PelviNexConfig.LIKE_LIKE_SPAWN_WEIGHT.get();
            if (likeLike > 0) {
                spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                        PelviNexModEntities.LIKE_LIKE.get(), likeLike, 1, 1));
            }
        }

        // Redead: all biomes
        int redead = PelviNexConfig.REDEAD_SPAWN_WEIGHT.get();
        if (redead > 0) {
            spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                    PelviNexModEntities.REDEAD.get(), redead, 1, 2));
        }

        // Tektite: all biomes
        int tektite = PelviNexConfig.TEKTITE_SPAWN_WEIGHT.get();
        if (tektite > 0) {
            // Tektites are the only mob here whose groups start above one, with 2 to 4 per group.
            spawns.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                    PelviNexModEntities.TEKTITE.get(), tektite, 2, 4));
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
