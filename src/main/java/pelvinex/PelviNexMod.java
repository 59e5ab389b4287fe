package pelvinex;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModItems;
import pelvinex.init.PelviNexModSounds;
import pelvinex.init.PelviNexModTabs;

/**
 * The start: the host constructs this class, and it hands every register of the mod to the mod
 * bus and registers the common config.
 */
@Mod("zelda_foes")
public class PelviNexMod {
	public static final String MODID = "zelda_foes";
	/**
	 * The biome-modifier JSON names "zelda_foes:config_spawns" as its type, so the codec is
	 * registered under that name.
	 */
	public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MODID);

	static {
		// Added in the static initializer so the entry exists before the constructor attaches this
		// register to the bus.
		BIOME_MODIFIER_SERIALIZERS.register("config_spawns", () -> ConfigSpawnModifier.CODEC);
	}

	/**
	 * A register never attached to the mod bus creates none of its entries.
	 */
	public PelviNexMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		PelviNexModSounds.REGISTRY.register(bus);
		PelviNexModItems.REGISTRY.register(bus);
		PelviNexModEntities.REGISTRY.register(bus);
		PelviNexModTabs.REGISTRY.register(bus);
		BIOME_MODIFIER_SERIALIZERS.register(bus);
		// Read from zelda_foes-common.toml, as LoadingTest checks.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PelviNexConfig.COMMON_SPEC);
	}
}
