package pelvinex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;

import pelvinex.init.PelviNexModEntities;

/** The spawn placement rules the mobs register in common setup, checked in a stand-in world (ground at y 64). */
class SpawnRulesTest {
	/**
	 * JUnit builds a new instance per test, so the day time and difficulty set below never reach
	 * another test.
	 */
	private final TestWorld world = new TestWorld();

	private boolean canSpawn(EntityType<?> type, int y) {
		return SpawnPlacements.checkSpawnRules(type, world.level, MobSpawnType.NATURAL, new BlockPos(0, y, 0), RandomSource.m_216327_());
	}

	/**
	 * One character per type, in the order below: "+" where the rule allows a spawn at (0, y, 0).
	 */
	private String rules(int y) {
		String out = "";
		for (EntityType<?> type : new EntityType<?>[] {PelviNexModEntities.DEKU_BABA.get(), PelviNexModEntities.DEKU_SCRUB.get(),
				PelviNexModEntities.LIKE_LIKE.get(), PelviNexModEntities.REDEAD.get(), PelviNexModEntities.TEKTITE.get()})
			out += canSpawn(type, y) ? "+" : "-";
		return out;
	}

	@Test
	void placementRulesFollowSkyDarknessHeightAndDifficulty() {
		// Baba, Scrub, Like-Like, Redead, Tektite. By day on the surface: sky visible, lit.
		assertEquals("++--+", rules(64));
		// Underground, y 40: no sky, dark, below 50.
		assertEquals("--++-", rules(40));
		// 18000 is midnight. At night the Redead may also spawn on the surface.
		world.level.setDayTime(18000);
		assertEquals("++-++", rules(64));
		world.level.setDifficulty(Difficulty.PEACEFUL);
		// Peaceful blocks Like-Like, Redead and Tektite at any height.
		assertEquals("++---", rules(64));
		assertEquals("-----", rules(40));
	}
}
