// Stand-in for the game and Forge's mod loader: loads the mod as Forge does at start, and prints what it registered.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    /** Where config files live: system property standin.configDir (the build points tests at target/), else ./config. */
    public static final Path CONFIG_DIR = Path.of(System.getProperty("standin.configDir", "config"));
    public static String modId;
    public static Object mod;
    /** Each vanilla tab's items, in the order the mod added them. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemLike>> TABS = new LinkedHashMap<>();
    public static final List<BiomeModifier> BIOME_MODIFIERS = new ArrayList<>();
    /** The stand-in biomes by id, after the biome modifiers ran. */
    public static Map<String, Holder<Biome>> biomes;
    private static boolean started;
    private static RuntimeException failure;

    private Launcher() {
    }

    /** Loads the mod once per process; a later call returns at once (or throws the first call's failure again). */
    public static synchronized void load() {
        if (!started) {
            started = true;
            try {
                start();
            } catch (Throwable e) {
                failure = e instanceof RuntimeException r ? r : new IllegalStateException("loading the mod failed", e);
            }
        }
        if (failure != null) throw failure;
    }

    private static void start() throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (InputStreamReader in = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(in).get("mods");
            modId = mods.get(0).get("modId");
        }
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Path file : files(root, "glob:**.class")) {
            if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) continue;
            String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
            Class<?> c = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
            Mod modAnnotation = c.getAnnotation(Mod.class);
            if (modAnnotation != null && modAnnotation.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Unlike Forge, which registers a subscriber only when its value() includes the
            // running side, this adds it whatever its dist, so client-only subscribers are
            // registered too.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("no @Mod(\"" + modId + "\") class under " + root);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : subscribers)
            (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        // A single RegisterEvent stands for all registries here, whereas Forge posts one per
        // registry, each with its own registry key.
        modBus.post(new RegisterEvent());
        // Every registered config type is loaded here, server configs included, while Forge loads
        // server configs only when a world starts.
        loadConfigs(CONFIG_DIR);
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        modBus.post(new EntityAttributeCreationEvent());
        // Forge posts these renderer events only on the client, but here they are always posted.
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // Tab contents are built once at load and only for the vanilla tabs in CreativeModeTabs,
        // while Forge posts this event for every tab each time the tab contents are built.
        for (Field f : CreativeModeTabs.class.getFields()) {
            @SuppressWarnings("unchecked")
            BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent((ResourceKey<CreativeModeTab>) f.get(null));
            modBus.post(tab);
            TABS.put(tab.getTabKey(), List.copyOf(tab.getEntries()));
        }
        // Biome modifiers are read from the mod's own data folder, not from the loaded datapacks
        // that Forge decodes them from at world load.
        for (Path file : files(root.resolve("data"), "glob:**/data/*/forge/biome_modifier/*.json")) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            Codec<? extends BiomeModifier> codec = ForgeRegistries.registry(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS)
                    .getValue(new ResourceLocation(json.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("unknown biome modifier type in " + file);
            BIOME_MODIFIERS.add(codec.decode(json));
        }
        biomes = buildBiomes();
    }

    private static List<Path> files(Path dir, String glob) throws IOException {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher(glob);
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.filter(matcher::matches).sorted().toList();
        }
    }

    /** Loads every config the mod registered from dir/<modid>-<type>.toml (writing missing files and values). */
    public static void loadConfigs(Path dir) {
        for (ModConfig config : ModLoadingContext.get().configs) {
            try {
                config.spec().load(dir.resolve(modId + "-" + config.type().name().toLowerCase(Locale.ROOT) + ".toml"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** New stand-in biomes with their fixed tags, each changed by the loaded biome modifiers with the config as it is now. */
    public static Map<String, Holder<Biome>> buildBiomes() {
        // Only these three biomes exist, with fixed tags, unlike the game's full biome registry.
        Map<String, Holder<Biome>> made = new LinkedHashMap<>();
        made.put("minecraft:forest", biome("forge:is_forest", "minecraft:is_overworld"));
        made.put("minecraft:plains", biome("minecraft:is_overworld"));
        made.put("minecraft:nether_wastes", biome());
        made.values().forEach(b -> b.value().getModifiableBiomeInfo().applyBiomeModifiers(b, BIOME_MODIFIERS));
        return made;
    }

    private static Holder<Biome> biome(String... tags) {
        return new Holder<>(new Biome(), Arrays.stream(tags)
                .map(t -> TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(t))).collect(Collectors.toSet()));
    }

    public static void main(String[] args) throws IllegalAccessException {
        load();
        System.out.println("Loaded mod " + modId + " (" + mod.getClass().getName() + ")");
        System.out.println("Sounds: " + ids(ForgeRegistries.SOUND_EVENTS));
        System.out.println("Items: " + ids(ForgeRegistries.ITEMS));
        System.out.println("Entity types, attributes and renderers:");
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (!ForgeRegistries.ENTITY_TYPES.getKey(type).getNamespace().equals(modId)) continue;
            List<String> attributes = new ArrayList<>();
            if (DefaultAttributes.hasSupplier(type))
                for (Field f : Attributes.class.getFields())
                    if (f.get(null) instanceof Attribute a && DefaultAttributes.getSupplier(type).has(a))
                        attributes.add(a.name() + "=" + DefaultAttributes.getSupplier(type).getValue(a));
            System.out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " (" + type.getCategory() + ") attributes " + attributes
                    + ", renderer " + (ClientHost.PROVIDERS.containsKey(type) ? "registered" : "none"));
        }
        System.out.println("Model layers: " + Minecraft.m_91087_().m_167973_().layers.keySet());
        System.out.println("Creative tabs:");
        TABS.forEach((tab, items) -> System.out.println("  " + tab.location() + ": "
                + items.stream().map(i -> String.valueOf(ForgeRegistries.ITEMS.getKey(i.asItem()))).toList()));
        System.out.println("Biomes' MONSTER spawns (weight, group size):");
        biomes.forEach((id, biome) -> System.out.println("  " + id + ": " + biome.value().getMobSettings().getMobs(MobCategory.MONSTER).stream()
                .map(d -> ForgeRegistries.ENTITY_TYPES.getKey(d.type()).getPath() + " " + d.weight() + " " + d.minCount() + "-" + d.maxCount()).toList()));
        for (ModConfig config : ModLoadingContext.get().configs)
            System.out.print("Config " + config.type() + " (from " + CONFIG_DIR + "):\n" + config.spec());
    }

    private static <T> List<String> ids(IForgeRegistry<T> registry) {
        return registry.getValues().stream().map(v -> registry.getKey(v).toString()).filter(id -> id.startsWith(modId + ":")).toList();
    }
}
