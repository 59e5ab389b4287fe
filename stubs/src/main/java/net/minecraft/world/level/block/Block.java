// Stand-in for Minecraft Block: a block kind with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final BlockState defaultState;

    public Block(Map<Property<?>, Comparable<?>> defaults) {
        this.defaultState = new BlockState(this, defaults);
    }

    public BlockState m_49966_() { return defaultState; }
}
