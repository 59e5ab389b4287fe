/*
 * Registers sixteen sound events under the "zelda_foes" namespace, named with monster prefixes.
 * Every entry follows the same pattern: the registry path and the ResourceLocation inside the
 * supplier use the same string, so a sound's registry key and its own location agree. For example,
 * "tektitejump" becomes zelda_foes:tektitejump in both places. The suppliers run only when the
 * deferred register fires.
 */
package pelvinex.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PelviNexModSounds {
	/**
	 * Created first so the field initializers below can register on it, because static fields
	 * initialize from top to bottom.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zelda_foes");
	/**
	 * When adding a sound, keep the path and the location string identical; if they differ, the
	 * event is filed under one key while naming another location.
	 */
	public static final RegistryObject<SoundEvent> DODONGOSHUFFLE = REGISTRY.register("dodongoshuffle",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dodongoshuffle")));
	public static final RegistryObject<SoundEvent> DODONGOSTEP = REGISTRY.register("dodongostep",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dodongostep")));
	public static final RegistryObject<SoundEvent> DEKUATTACK = REGISTRY.register("dekuattack",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dekuattack")));
	public static final RegistryObject<SoundEvent> DEKUSHUFFLE = REGISTRY.register("dekushuffle",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dekushuffle")));
	public static final RegistryObject<SoundEvent> DEKUHURT = REGISTRY.register("dekuhurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dekuhurt")));
	public static final RegistryObject<SoundEvent> DODONGOHURT = REGISTRY.register("dodongohurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dodongohurt")));
	public static final RegistryObject<SoundEvent> REDEADIDLE = REGISTRY.register("redeadidle",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "redeadidle")));
	public static final RegistryObject<SoundEvent> REDEADSCREAM = REGISTRY.register("redeadscream",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "redeadscream")));
	public static final RegistryObject<SoundEvent> REDEADHURT = REGISTRY.register("redeadhurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "redeadhurt")));
	public static final RegistryObject<SoundEvent> TEKTITEHURT = REGISTRY.register("tektitehurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "tektitehurt")));
	public static final RegistryObject<SoundEvent> TEKTITEJUMP = REGISTRY.register("tektitejump",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "tektitejump")));
	public static final RegistryObject<SoundEvent> TEKTITESHUFFLE = REGISTRY.register("tektiteshuffle",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "tektiteshuffle")));
	public static final RegistryObject<SoundEvent> DODONGOINHALE = REGISTRY.register("dodongoinhale",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dodongoinhale")));
	public static final RegistryObject<SoundEvent> DODONGOFLAME = REGISTRY.register("dodongoflame",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dodongoflame")));
	/**
	 * The namespace string is repeated in every location here, so changing it in REGISTRY alone
	 * would split registry keys from sound locations.
	 */
	public static final RegistryObject<SoundEvent> DEKUBABABITE = REGISTRY.register("dekubababite",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dekubababite")));
	public static final RegistryObject<SoundEvent> DEKUBABAGROW = REGISTRY.register("dekubabagrow",
			() -> SoundEvent.m_262824_(new ResourceLocation("zelda_foes", "dekubabagrow")));
}
