// Stand-in for Minecraft Blocks: the vanilla blocks the mod draws.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50262_ = new CocoaBlock();
}
