// Stand-in for Minecraft LevelAccessor: what spawn rules and procedures read of a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;

public interface LevelAccessor {
    boolean m_5776_();

    Difficulty m_46791_();

    boolean m_45527_(BlockPos pos);

    boolean m_46861_(BlockPos pos);

    boolean isDay();

    boolean isSolid(BlockPos pos);
}
