/*
 * Checks the Redead's scream, set off when a player looks at it, along with its handling of one
 * effect and one damage type and its burning in daylight. It also checks the Tektite's turning and
 * its hop cycle. Redeads are spawned at night with AI off, so the only way they can gain a target
 * is through the scream. The hop test records the Tektite's state every tick, then groups the
 * states into runs to check their order and lengths.
 */
package pelvinex.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import pelvinex.TestWorld;
import pelvinex.init.PelviNexModEntities;

class RedeadTektiteTest {
	final TestWorld w = new TestWorld();

	/** A Redead at night at (0, z), without goals so that a target can only come from the scream. */
	RedeadEntity redead(double z) {
		w.level.setDayTime(14000);
		RedeadEntity r = w.spawn(PelviNexModEntities.REDEAD, 0, z);
		r.m_21557_(true);
		return r;
	}

	/**
	 * Counts the scream sounds logged so far in the shared world.
	 */
	long screams() {
		return w.level.events.stream().filter("sound zelda_foes:redeadscream"::equals).count();
	}

	@Test
	void redeadScreamsAtAPlayerStaringNineTicks() {
		RedeadEntity r = redead(5);
		ServerPlayer p = w.player(0, 0); // looks along +Z at it
		// After 8 ticks of being looked at from 5 blocks, the Redead is tensing. It has not yet
		// screamed, slowed the player or taken a target.
		w.tick(8);
		assertTrue(r.isTensing());
		assertFalse(r.isScreaming() || p.m_21023_(MobEffects.f_19597_));
		assertNull(r.m_5448_());
		// On tick 9 it screams once and gives the player effects at amplifiers 10 and 3, plus a
		// third effect. It also gives itself an effect and targets the player.
		w.tick(1);
		assertTrue(r.isScreaming());
		assertEquals(1, screams());
		assertEquals(10, p.getEffect(MobEffects.f_19597_).getAmplifier());
		assertEquals(3, p.getEffect(MobEffects.f_19599_).getAmplifier());
		assertTrue(p.m_21023_(MobEffects.f_216964_));
		assertTrue(r.m_21023_(MobEffects.f_19596_));
		assertSame(p, r.m_5448_());
	}

	@Test
	void gazeMustLastNineTicksInRangeAndScreamsCoolDown() {
		RedeadEntity r = redead(5), far = redead(10.5);
		ServerPlayer p = w.player(0, 0);
		w.tick(8);
		// At 5 blocks, turning 10 degrees moves the line of sight about 0.88 blocks to the side,
		// which is enough to reset the tensing.
		p.m_146922_(10); // 10 degrees aside is looking away at 5 blocks
		w.tick(1);
		assertFalse(r.isTensing());
		p.m_146922_(0);
		w.tick(8);
		assertEquals(0, screams());
		w.tick(1);
		assertEquals(1, screams());
		// After the first scream, 147 ticks pass in silence, and the next scream comes on the
		// 148th.
		w.tick(147);
		assertEquals(1, screams());
		w.tick(1);
		assertEquals(2, screams(), "screams again 140 + 8 ticks later");
		assertTrue(r.isScreaming());
		// The Redead 10.5 blocks away, on the same line of sight, never tenses.
		assertFalse(far.isScreaming() || far.isTensing(), "more than 10 blocks away");
	}

	@Test
	void redeadIgnoresWitherGivesItAndBurnsInDaylight() {
		RedeadEntity r = redead(0);
		ServerPlayer p = w.player(0, 1);
		// The Redead gets an effect at amplifier 1 for 100 ticks, and after m_7327_ the player has
		// that effect too. Sixty ticks later the Redead is still at 9 health, while the player has
		// dropped below 19.
		r.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1, false, true));
		assertTrue(r.m_7327_(p));
		assertTrue(p.m_21023_(MobEffects.f_19615_));
		// The Redead refuses 4 damage of this type.
		assertFalse(r.m_6469_(new DamageSource(DamageTypes.f_268641_), 4));
		w.tick(60);
		assertEquals(9, r.getHealth());
		assertTrue(p.getHealth() < 19, "the wither it gave hurts");
		assertFalse(r.m_6060_());
		// Day time 1000 sets it on fire. After 40 ticks its health is below 9, but it is still
		// alive.
		w.level.setDayTime(1000);
		w.tick(40);
		assertTrue(r.m_6060_());
		assertTrue(r.getHealth() < 9 && r.m_6084_(), "burns slowly");
	}

	@Test
	void idleTektiteTurnsTowardItsTargetWithAStepSoundEvery5Ticks() {
		TektiteEntity t = w.spawn(PelviNexModEntities.TEKTITE, 0, 0);
		t.m_20225_(true); // no ambient sound, which is the same one
		// The target stands 3 blocks away along -Z. Over 20 ticks the Tektite shuffles with a
		// negative body value and logs 4 step sounds, one every 5 ticks.
		t.m_6710_(w.player(0, -3));
		w.tick(20);
		assertTrue(t.isShuffling() && t.f_20883_ < 0, "turning");
		assertEquals(4, w.level.events.stream().filter(e -> e.equals("sound zelda_foes:tektiteshuffle")).count());
	}

	@Test
	void tektiteCyclesItsHopAndHitsThePlayerOncePerHop() {
		TektiteEntity t = w.spawn(PelviNexModEntities.TEKTITE, 0, 0);
		ServerPlayer p = w.player(0, 3);
		List<Integer> states = new ArrayList<>();
		float health = 20;
		int hits = 0;
		// Steps until one hit has landed and the state is back to idle, up to 400 ticks.
		for (int i = 0; i < 400 && (hits == 0 || states.get(states.size() - 1) != TektiteEntity.STATE_IDLE); i++) {
			w.tick(1);
			states.add(t.getAnimState());
			if (p.getHealth() < health) {
				assertEquals(TektiteEntity.STATE_AIRBORNE, t.getAnimState());
				assertEquals(4, health - p.getHealth(), 1e-4);
				assertTrue(p.m_21023_(MobEffects.f_19597_));
				// A positive product of the player's Z offset from the Tektite and the player's Z
				// velocity means the player is moving away from it.
				assertTrue((p.m_20189_() - t.m_20189_()) * p.m_20184_().f_82481_ > 0, "knocked away");
				health = p.getHealth();
				hits++;
			}
		}
		assertEquals(1, hits);
		// Collapses the per-tick states into {state, length} runs.
		List<int[]> runs = new ArrayList<>(); // {state, length}
		for (int s : states) {
			if (runs.isEmpty() || runs.get(runs.size() - 1)[0] != s) runs.add(new int[] {s, 0});
			runs.get(runs.size() - 1)[1]++;
		}
		assertEquals(TektiteEntity.STATE_IDLE, runs.get(0)[0]);
		for (int i = 1; i < runs.size(); i++) {
			assertEquals((runs.get(i - 1)[0] + 1) % 4, runs.get(i)[0], "idle, windup, airborne, landing, idle");
			// Windup lasts 8 ticks and landing lasts 5. The last run is not checked, because the
			// loop can stop partway through it.
			if (i < runs.size() - 1 && runs.get(i)[0] == TektiteEntity.STATE_WINDUP) assertEquals(8, runs.get(i)[1]);
			if (i < runs.size() - 1 && runs.get(i)[0] == TektiteEntity.STATE_LANDING) assertEquals(5, runs.get(i)[1]);
		}
	}
}
