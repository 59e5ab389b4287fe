// Stand-in for Forge ForgeRegistries: the registries the mod fills or reads, by key.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.world.BiomeModifier;

import standin.SimpleRegistry;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new ConcurrentHashMap<>();
    public static final IForgeRegistry<Item> ITEMS = registry(net.minecraft.core.registries.Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = registry(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = registry(ResourceKey.createRegistryKey(new ResourceLocation("sound_event")));
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = registry(ResourceKey.createRegistryKey(new ResourceLocation("enchantment")));

    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        // Any key gets an empty registry on its first request, and later requests for that key get
        // the same one.
        return (IForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> new SimpleRegistry<>());
    }

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "biome_modifier_serializers"));
    }
}
