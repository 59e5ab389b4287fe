// Stand-in for Minecraft Registry: only a type marker for registry keys here.
package net.minecraft.core;

public interface Registry<T> {
}
