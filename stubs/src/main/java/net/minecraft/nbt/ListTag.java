// Stand-in for Minecraft ListTag: a list of saved values.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) {
        // Out-of-range index throws here; Minecraft returns an empty tag.
        return get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
