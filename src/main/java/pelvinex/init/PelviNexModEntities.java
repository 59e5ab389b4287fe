/*
 * Declares the mod's entity types in a deferred register under the "zelda_foes" namespace and
 * hooks two mod-bus setup events for them. Each type starts as a builder when the class loads, and
 * the register() helper wraps it in a supplier, so the builder is finished only when the deferred
 * register creates its entries. Common setup later queues each monster's static init(). The
 * attribute event pairs each monster type with its attribute set. Other init classes read the
 * RegistryObject fields, and they call get() on them only from events that fire after
 * registration.
 */
package pelvinex.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import pelvinex.entity.CaveDodongoEntity;
import pelvinex.entity.DekuBabaEntity;
import pelvinex.entity.DekuNutEntity;
import pelvinex.entity.DekuScrubEntity;
import pelvinex.entity.LikeLikeEntity;
import pelvinex.entity.RedeadEntity;
import pelvinex.entity.TektiteEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PelviNexModEntities {
	/**
	 * Declared before the entity fields because static fields initialize in textual order and
	 * every register() call below reads REGISTRY; if it were moved lower, it would still be null
	 * when those calls run.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "zelda_foes");
	public static final RegistryObject<EntityType<CaveDodongoEntity>> CAVE_DODONGO = register("cave_dodongo",
			EntityType.Builder.<CaveDodongoEntity>m_20704_(CaveDodongoEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CaveDodongoEntity::new).m_20719_().m_20699_(1.4f, 1.3f));
	/**
	 * The only type here with MobCategory.MISC; it has no init() call and no attribute entry
	 * below, and its update interval is 1 rather than the 3 the monsters use.
	 */
	public static final RegistryObject<EntityType<DekuNutEntity>> DEKU_NUT = register("deku_nut",
			EntityType.Builder.<DekuNutEntity>m_20704_(DekuNutEntity::new, MobCategory.MISC).setCustomClientFactory(DekuNutEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DekuScrubEntity>> DEKU_SCRUB = register("deku_scrub",
			EntityType.Builder.<DekuScrubEntity>m_20704_(DekuScrubEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DekuScrubEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RedeadEntity>> REDEAD = register("redead",
			EntityType.Builder.<RedeadEntity>m_20704_(RedeadEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RedeadEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TektiteEntity>> TEKTITE = register("tektite",
			EntityType.Builder.<TektiteEntity>m_20704_(TektiteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TektiteEntity::new).m_20699_(1f, 0.8f));
	public static final RegistryObject<EntityType<DekuBabaEntity>> DEKU_BABA = register("deku_baba",
			EntityType.Builder.<DekuBabaEntity>m_20704_(DekuBabaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DekuBabaEntity::new).m_20699_(1f, 1.8f));
	public static final RegistryObject<EntityType<LikeLikeEntity>> LIKE_LIKE = register("like_like",
			EntityType.Builder.<LikeLikeEntity>m_20704_(LikeLikeEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LikeLikeEntity::new).m_20699_(1.2f, 1.5f));

	/**
	 * Returns the RegistryObject at once, while the lambda keeps the builder and finishes it with
	 * registryname only when the registry entries are created, so one string is both the registry
	 * path and the builder's argument, e.g. "tektite" becomes zelda_foes:tektite.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers the six init() calls to run on the main thread after the parallel
		// setup stage, one after another in this order.
		event.enqueueWork(() -> {
			CaveDodongoEntity.init();
			DekuBabaEntity.init();
			DekuScrubEntity.init();
			RedeadEntity.init();
			TektiteEntity.init();
			LikeLikeEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() resolves here because this event fires after entity types are registered; each
		// monster type gets the result of its own createAttributes(), so it has attributes when
		// spawned.
		event.put(CAVE_DODONGO.get(), CaveDodongoEntity.createAttributes().m_22265_());
		event.put(DEKU_BABA.get(), DekuBabaEntity.createAttributes().m_22265_());
		event.put(DEKU_SCRUB.get(), DekuScrubEntity.createAttributes().m_22265_());
		event.put(REDEAD.get(), RedeadEntity.createAttributes().m_22265_());
		event.put(TEKTITE.get(), TektiteEntity.createAttributes().m_22265_());
		event.put(LIKE_LIKE.get(), LikeLikeEntity.createAttributes().m_22265_());
	}
}
