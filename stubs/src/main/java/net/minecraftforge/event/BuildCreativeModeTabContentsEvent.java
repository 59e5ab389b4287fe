// Stand-in for Forge BuildCreativeModeTabContentsEvent: collects the items added to one tab; an item added twice throws.
package net.minecraftforge.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    /**
     * Entries are kept as a set of ItemLike here, whereas Forge keeps item stacks with their tab
     * visibility.
     */
    private final Set<ItemLike> entries = new LinkedHashSet<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public Set<ItemLike> getEntries() {
        return entries;
    }

    @Override
    public void m_246326_(ItemLike item) {
        if (!entries.add(item)) throw new IllegalArgumentException("Item already in tab " + tabKey.location() + ": " + item);
    }
}
