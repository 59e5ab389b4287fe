package pelvinex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class DekuScrubNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Spawning is allowed only where the sky is visible from the block at x, y, z.
		return world.m_46861_(BlockPos.m_274561_(x, y, z));
	}
}
