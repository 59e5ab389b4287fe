// Stand-in for Minecraft CocoaBlock: a cocoa pod with its age.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoaBlock extends Block {
    public static final IntegerProperty f_51736_ = new IntegerProperty("age", 0, 2);

    public CocoaBlock() {
        super(Map.of(f_51736_, 0));
    }
}
