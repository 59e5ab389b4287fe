// Stand-in for Forge DeferredRegister: entries made and registered when RegisterEvent reaches its bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean filled;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistries.registry(key), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (filled) throw new IllegalStateException("Cannot register new entries after the register was filled");
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // A repeated name gives a second entry here, whereas Forge rejects it as a duplicate
        // registration.
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        // Any RegisterEvent fills this register, whereas Forge fills it only on the event for its
        // own registry.
        bus.addListener(RegisterEvent.class, e -> fill());
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        if (filled) return;
        filled = true;
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(object.getId(), value);
            ((RegistryObject<T>) object).bind(value);
        });
    }

    public Collection<RegistryObject<T>> getEntries() {
        Collection<RegistryObject<T>> list = new ArrayList<>();
        entries.keySet().forEach(o -> list.add((RegistryObject<T>) o));
        return list;
    }
}
