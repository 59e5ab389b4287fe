// Stand-in for Minecraft CreativeModeTab: a creative inventory tab; Output is what tab contents are added through.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output {
        /** accept(item) */
        void m_246326_(ItemLike item);
    }
}
