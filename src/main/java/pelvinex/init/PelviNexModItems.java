/*
 * Registers the mod's items in a deferred register under the "zelda_foes" namespace, which is the
 * same namespace the entity types use. Six spawn eggs are each linked to a monster type from
 * PelviNexModEntities, and the remaining five items are the mod's own item classes. Each supplier
 * builds a new instance when the registry fires, and PelviNexModTabs later places these items in
 * creative tabs.
 */
package pelvinex.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import pelvinex.item.CookedTektiteLegItem;
import pelvinex.item.DodongoHelmetItem;
import pelvinex.item.DodongoScaleItem;
import pelvinex.item.SpookyMaskItem;
import pelvinex.item.TektiteLegItem;

public class PelviNexModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "zelda_foes");
	/**
	 * The egg receives the RegistryObject rather than its value, so the entity type is looked up
	 * when needed instead of when the item is constructed; the two int arguments are passed
	 * unchanged to ForgeSpawnEggItem.
	 */
	public static final RegistryObject<Item> CAVE_DODONGO_SPAWN_EGG = REGISTRY.register("cave_dodongo_spawn_egg",
			() -> new ForgeSpawnEggItem(PelviNexModEntities.CAVE_DODONGO, -16751053, -16711732, new Item.Properties()));
	public static final RegistryObject<Item> DODONGO_SCALE = REGISTRY.register("dodongo_scale", () -> new DodongoScaleItem());
	public static final RegistryObject<Item> DEKU_SCRUB_SPAWN_EGG = REGISTRY.register("deku_scrub_spawn_egg",
			() -> new ForgeSpawnEggItem(PelviNexModEntities.DEKU_SCRUB, -12374259, -13408768, new Item.Properties()));
	/**
	 * Registers the nested Helmet class of DodongoHelmetItem, not DodongoHelmetItem itself.
	 */
	public static final RegistryObject<Item> DODONGO_HELMET_HELMET = REGISTRY.register("dodongo_helmet_helmet", () -> new DodongoHelmetItem.Helmet());
	public static final RegistryObject<Item> REDEAD_SPAWN_EGG = REGISTRY.register("redead_spawn_egg",
			() -> new ForgeSpawnEggItem(PelviNexModEntities.REDEAD, -13294583, -15266046, new Item.Properties()));
	public static final RegistryObject<Item> TEKTITE_SPAWN_EGG = REGISTRY.register("tektite_spawn_egg",
			() -> new ForgeSpawnEggItem(PelviNexModEntities.TEKTITE, -4503040, -983296, new Item.Properties()));
	public static final RegistryObject<Item> DEKU_BABA_SPAWN_EGG = REGISTRY.register("deku_baba_spawn_egg",
			() -> new ForgeSpawnEggItem(PelviNexModEntities.DEKU_BABA, -10092442, -16728320, new Item.Properties()));
	public static final RegistryObject<Item> TEKTITE_LEG = REGISTRY.register("tektite_leg", () -> new TektiteLegItem());
	public static final RegistryObject<Item> COOKED_TEKTITE_LEG = REGISTRY.register("cooked_tektite_leg", () -> new CookedTektiteLegItem());
	public static final RegistryObject<Item> LIKE_LIKE_SPAWN_EGG = REGISTRY.register("like_like_spawn_egg",
			() -> new ForgeSpawnEggItem(PelviNexModEntities.LIKE_LIKE, -2396098, -4502844, new Item.Properties()));
	public static final RegistryObject<Item> SPOOKY_MASK = REGISTRY.register("spooky_mask", () -> new SpookyMaskItem());
}
