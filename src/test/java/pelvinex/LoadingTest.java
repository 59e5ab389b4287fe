/*
 * Checks what loading the mod leaves behind: registry counts, default attributes, spawn placement,
 * client renderers and layers, config values, biome spawn lists, creative tabs and sound
 * resources. Launcher.load runs once before all tests. Tests that rewrite the config read it from
 * a temporary directory, then reload the standard one in a finally block, so later tests see the
 * default weights again.
 */
package pelvinex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import pelvinex.init.PelviNexModSounds;
import standin.ClientHost;
import standin.Launcher;

import static pelvinex.init.PelviNexModEntities.*;
import static pelvinex.init.PelviNexModItems.*;

/** What the host's loading of the mod gives: registrations, config, biome spawn lists, tabs and sounds. */
class LoadingTest {
    @BeforeAll
    static void load() {
        Launcher.load();
    }

    /**
     * Keeps only entries whose registry key has the zelda_foes namespace, so the counts ignore the
     * base game's entries.
     */
    private static <T> List<T> ours(IForgeRegistry<T> registry) {
        return registry.getValues().stream().filter(v -> registry.getKey(v).getNamespace().equals("zelda_foes")).toList();
    }

    @Test
    void loadingRegistersSoundsItemsTypesAttributesSetupAndClient() {
        assertEquals(16, ours(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(11, ours(ForgeRegistries.ITEMS).size());
        assertEquals(6, ours(ForgeRegistries.ITEMS).stream().filter(i -> i instanceof ForgeSpawnEggItem).count());
        List<EntityType<?>> types = ours(ForgeRegistries.ENTITY_TYPES);
        assertEquals(7, types.size());
        // Every type but DEKU_NUT must have a default attribute supplier, and DEKU_NUT must not;
        // the type's name labels a failure.
        for (EntityType<?> type : types)
            assertEquals(type != DEKU_NUT.get(), DefaultAttributes.hasSupplier(type), type.toString());
        assertEquals(50, DefaultAttributes.getSupplier(CAVE_DODONGO.get()).getValue(Attributes.f_22276_));
        // Common setup ran the mobs' init(): the Dodongo's placement rule holds only below y 0.
        assertFalse(SpawnPlacements.checkSpawnRules(CAVE_DODONGO.get(), null, MobSpawnType.NATURAL, new BlockPos(0, 0, 0), null));
        assertTrue(SpawnPlacements.checkSpawnRules(CAVE_DODONGO.get(), null, MobSpawnType.NATURAL, new BlockPos(0, -1, 0), null));
        assertEquals(180, DungeonHooks.addDungeonMob(REDEAD.get(), 0)); // adding 0 reads the weight
        // Each of the 7 types needs a renderer provider on the client, and no extra keys are
        // allowed.
        assertEquals(Set.copyOf(types), ClientHost.PROVIDERS.keySet());
        // 8 model layers in all, each in the mod's namespace, among them the Redead, helmet and
        // mask layers.
        assertEquals(8, Minecraft.m_91087_().m_167973_().layers.size());
        assertTrue(Minecraft.m_91087_().m_167973_().layers.keySet().stream().allMatch(l -> l.model().getNamespace().equals("zelda_foes")));
    }

    @Test
    void configFileGivesTheValuesTheModReads(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("zelda_foes-common.toml");
        // The finally reloads from Launcher.CONFIG_DIR so the rewritten values do not leak into
        // other tests.
        try {
            Launcher.loadConfigs(dir);
            String written = Files.readString(file);
            // The first load finds no file there and writes the defaults with their comments,
            // which is what is read back here.
            assertTrue(written.contains("dekuBaba = 95") && written.contains("#Deku Baba spawn weight (forest biomes)"), written);
            assertTrue(written.contains("immuneEnchantments = [\"minecraft:binding_curse\"]"), written);
            // dekuScrub is set past the allowed range to check that it is read back at the limit,
            // 1000, not as written.
            Files.writeString(file, """
                    [spawns]
                    dekuBaba = 7
                    dekuScrub = 1001
                    [like_like]
                    immuneEnchantments = ["minecraft:mending", "minecraft:unbreaking"]
                    """);
            Launcher.loadConfigs(dir);
            assertEquals(7, PelviNexConfig.DEKU_BABA_SPAWN_WEIGHT.get());
            // A list given in the file replaces the default list rather than adding to it, so
            // binding_curse is gone.
            assertEquals(List.of("minecraft:mending", "minecraft:unbreaking"), PelviNexConfig.LIKE_LIKE_IMMUNE_ENCHANTMENTS.get());
            assertEquals(1000, PelviNexConfig.DEKU_SCRUB_SPAWN_WEIGHT.get(), "weights range up to 1000");
        } finally {
            Launcher.loadConfigs(Launcher.CONFIG_DIR);
        }
    }

    private static List<SpawnerData> monsters(String biome) {
        // Reads the monster spawn list of a biome built at load, looked up by its id string.
        return Launcher.biomes.get(biome).value().getMobSettings().getMobs(MobCategory.MONSTER);
    }

    @Test
    void biomeModifierAddsMobsByTagWithConfigWeights(@TempDir Path dir) throws IOException {
        List<SpawnerData> forest = monsters("minecraft:forest");
        // Each SpawnerData holds type, weight and minimum and maximum group size; 95 is the config
        // default for dekuBaba.
        assertTrue(forest.contains(new SpawnerData(DEKU_BABA.get(), 95, 1, 3)), forest.toString());
        assertTrue(forest.contains(new SpawnerData(DEKU_SCRUB.get(), 80, 1, 2)), forest.toString());
        assertTrue(forest.contains(new SpawnerData(TEKTITE.get(), 90, 2, 4)), forest.toString());
        assertEquals(6, forest.size()); // once each: the modifier adds in the ADD phase only
        List<EntityType<?>> plains = monsters("minecraft:plains").stream().map(SpawnerData::type).toList();
        // This is list equality, so the order of entries is checked too; neither Deku mob is in
        // plains.
        assertEquals(List.of(CAVE_DODONGO.get(), LIKE_LIKE.get(), REDEAD.get(), TEKTITE.get()), plains);
        List<EntityType<?>> nether = monsters("minecraft:nether_wastes").stream().map(SpawnerData::type).toList();
        // The nether list matches plains without LIKE_LIKE.
        assertEquals(List.of(CAVE_DODONGO.get(), REDEAD.get(), TEKTITE.get()), nether);
        try {
            // A weight of 0 must drop a mob from the list, while 12 replaces the Deku Scrub's
            // default of 80.
            Files.writeString(dir.resolve("zelda_foes-common.toml"), "[spawns]\ndekuBaba = 0\ndekuScrub = 12\nredead = 0\n");
            Launcher.loadConfigs(dir);
            // buildBiomes applies the reloaded config to freshly built biomes, rather than reading
            // those built at load.
            List<SpawnerData> changed = Launcher.buildBiomes().get("minecraft:forest").value().getMobSettings().getMobs(MobCategory.MONSTER);
            assertTrue(changed.contains(new SpawnerData(DEKU_SCRUB.get(), 12, 1, 2)), changed.toString());
            assertFalse(changed.stream().anyMatch(d -> d.type() == DEKU_BABA.get() || d.type() == REDEAD.get()), changed.toString());
        } finally {
            Launcher.loadConfigs(Launcher.CONFIG_DIR);
        }
    }

    @Test
    void creativeTabsHoldTheItemsTheTabCodeNames() {
        // Each tab is compared as an ordered list, so the order in which the tab code adds items
        // matters.
        assertEquals(List.of(CAVE_DODONGO_SPAWN_EGG.get(), DEKU_BABA_SPAWN_EGG.get(), DEKU_SCRUB_SPAWN_EGG.get(), REDEAD_SPAWN_EGG.get(),
                TEKTITE_SPAWN_EGG.get(), LIKE_LIKE_SPAWN_EGG.get()), Launcher.TABS.get(CreativeModeTabs.f_256731_));
        assertEquals(List.of(DODONGO_SCALE.get(), TEKTITE_LEG.get()), Launcher.TABS.get(CreativeModeTabs.f_256968_));
        assertEquals(List.of(TEKTITE_LEG.get(), COOKED_TEKTITE_LEG.get()), Launcher.TABS.get(CreativeModeTabs.f_256839_));
        assertEquals(List.of(DODONGO_HELMET_HELMET.get(), SPOOKY_MASK.get()), Launcher.TABS.get(CreativeModeTabs.f_256797_));
        assertEquals(List.of(), Launcher.TABS.get(CreativeModeTabs.BUILDING_BLOCKS));
        // 6 + 2 + 2 + 2 = 12 entries: the building blocks tab is empty and TEKTITE_LEG sits in two
        // tabs, so 11 items fill 12 places.
        assertEquals(12, Launcher.TABS.values().stream().mapToInt(List::size).sum());
    }

    @Test
    void everySoundIdHasItsSoundsJsonEntryAndFile() throws IOException {
        ClassLoader loader = getClass().getClassLoader();
        JsonObject sounds;
        // Read from the test class path; a missing sounds.json gives a null stream, and the reader
        // constructor then fails.
        try (Reader in = new InputStreamReader(loader.getResourceAsStream("assets/zelda_foes/sounds.json"), StandardCharsets.UTF_8)) {
            sounds = JsonParser.parseReader(in).getAsJsonObject();
        }
        assertEquals(16, sounds.size());
        for (RegistryObject<SoundEvent> sound : PelviNexModSounds.REGISTRY.getEntries()) {
            ResourceLocation id = sound.get().location();
            // The registry id and the SoundEvent's own location must agree.
            assertEquals(sound.getId(), id);
            JsonObject entry = sounds.getAsJsonObject(id.getPath());
            assertNotNull(entry, id.toString());
            for (JsonElement name : entry.getAsJsonArray("sounds")) {
                ResourceLocation file = new ResourceLocation(name.getAsString());
                // A name such as a:b resolves to assets/a/sounds/b.ogg.
                assertNotNull(loader.getResource("assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg"), file.toString());
            }
        }
        // In a world a mob plays its ambient sound now and then, and its step sound as it walks.
        TestWorld w = new TestWorld();
        // The Dodongo is sent walking toward x 20 so it takes steps.
        w.spawn(CAVE_DODONGO, 0, 0).m_21573_().moveTo(20, w.level.groundY, 0, 1.0);
        w.until(() -> w.level.events.contains("sound zelda_foes:dodongostep"), 100);
        // Up to 1000 ticks are allowed for the ambient sound, which comes only now and then,
        // against 100 for the step.
        w.until(() -> w.level.events.contains("sound zelda_foes:dodongoshuffle"), 1000);
    }
}
