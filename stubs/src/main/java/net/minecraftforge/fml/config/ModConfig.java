// Stand-in for Forge ModConfig: a registered config spec and its type (the type names the file).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec) {
    /**
     * Forge also has CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
