// Stand-in for Minecraft Tag: a saved value.
package net.minecraft.nbt;

public interface Tag {
}
