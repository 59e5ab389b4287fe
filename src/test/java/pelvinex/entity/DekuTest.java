/*
 * Checks when the Deku Baba and Deku Scrub burrow and come up, the Baba's sweep, and the Scrub's
 * nut and its return off a shield. It also checks which damage each mob takes while burrowed or
 * not, and that burrow state and anchor survive saving. Most tests spawn one mob at the origin,
 * target a player a few blocks away, then step the world and assert on state at exact tick counts.
 * TestWorld.until steps until a condition holds, up to a tick cap; it is used where only the
 * outcome is checked, not its timing.
 */
package pelvinex.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import pelvinex.TestWorld;
import pelvinex.init.PelviNexModEntities;

class DekuTest {
	@Test
	void babaEmergesAfter40SweepsAndReburrowsWhenAlone() {
		TestWorld w = new TestWorld();
		DekuBabaEntity baba = w.spawn(PelviNexModEntities.DEKU_BABA, 0, 0);
		ServerPlayer p = w.player(0, 2);
		baba.m_6710_(p);
		// Targeted at 2 blocks, the Baba stays burrowed and does no harm for 39 ticks. It comes up
		// on tick 40 with its grow sound.
		w.tick(39);
		assertTrue(baba.isBurrowed());
		assertEquals(20, p.getHealth());
		w.tick(1);
		assertFalse(baba.isBurrowed());
		assertTrue(w.level.events.contains("sound zelda_foes:dekubabagrow"));
		w.tick(20);
		assertTrue(p.getHealth() < 20, "swept or bitten");
		// Its X stays at 0.5, the centre of its spawn block, even after attacking.
		assertEquals(0.5, baba.m_20185_(), 1e-9, "anchored to its block");
		// Moving the player to (20, 20) takes it out of reach. Because goals are picked every
		// other tick, the reburrow can take up to 2 ticks.
		p.m_6034_(20, w.level.groundY, 20);
		w.tick(2); // goals are picked every other tick
		assertTrue(baba.isBurrowed());
	}

	@Test
	void babaSweepHitsTwiceAndEndsWithin16Ticks() {
		TestWorld w = new TestWorld();
		DekuBabaEntity baba = w.spawn(PelviNexModEntities.DEKU_BABA, 0, 0);
		ServerPlayer p = w.player(0, 2);
		baba.m_6710_(p);
		w.until(baba::isSweeping, 100);
		// Putting the player back in place each tick stops knockback from carrying it out of
		// reach, so both sweep hits land. They do 3 each on ticks 5 and 10, taking health from 20
		// to 14, and the sweep is over by tick 16.
		for (int i = 0; i < 16; i++) {
			p.m_6034_(0, w.level.groundY, 2); // stands its ground
			w.tick(1);
		}
		assertFalse(baba.isSweeping());
		assertEquals(14, p.getHealth(), 1e-4, "hit on ticks 5 and 10");
	}

	@Test
	void scrubHesitates12ThenBurrowsAndEmergesWhenPlayerLeaves() {
		TestWorld w = new TestWorld();
		DekuScrubEntity s = w.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		ServerPlayer p = w.player(0, 3);
		s.m_6710_(p);
		// A targeted Scrub hesitates above ground for 11 ticks and is burrowed on the 12th.
		w.tick(11);
		assertTrue(s.isHesitating());
		assertFalse(s.isBurrowed());
		w.tick(1);
		assertTrue(s.isBurrowed());
		// Once the player has moved to 8 blocks away, the Scrub stays down for 30 ticks and is up
		// again within 2 more.
		p.m_6034_(0, w.level.groundY, 8);
		w.tick(30);
		assertTrue(s.isBurrowed(), "stays down at least 30");
		w.tick(2); // goals are checked every other tick
		assertFalse(s.isBurrowed());
	}

	@Test
	void nutHitsPlayerAndShieldSendsItBackToKillScrub() {
		TestWorld w = new TestWorld();
		DekuScrubEntity s = w.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		ServerPlayer p = w.player(0, 4);
		s.m_6710_(p);
		// One nut takes health from 20 to 18 and leaves no arrow count on the player.
		w.until(() -> p.getHealth() < 20, 400);
		assertEquals(18, p.getHealth(), 1e-4);
		assertEquals(0, p.m_21234_(), "no stuck arrow");

		TestWorld w2 = new TestWorld();
		DekuScrubEntity s2 = w2.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		ServerPlayer q = w2.player(0, 4);
		// This player raises a shield in the off hand before being targeted. The nut comes back
		// and kills the Scrub, and the player keeps full health.
		q.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
		q.startUsingItem(EquipmentSlot.OFFHAND);
		s2.m_6710_(q);
		w2.until(() -> !s2.m_6084_(), 400);
		assertEquals(20, q.getHealth());
		assertTrue(w2.level.events.contains("sound minecraft:item.shield.block"));
	}

	@Test
	void nutFliesStraight10TicksThenDropsAndVanishesOnLanding() {
		TestWorld w = new TestWorld();
		DekuScrubEntity s = w.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		s.m_21557_(true);
		ServerPlayer p = w.player(0, 30);
		// With AI off, one shot goes at a player 30 blocks ahead. The player is then moved aside,
		// so the nut meets only the ground.
		s.m_6504_(p, 1);
		p.m_6034_(60, w.level.groundY, -60); // out of the nut's way
		DekuNutEntity nut = (DekuNutEntity) w.level.getEntities().stream().filter(e -> e instanceof DekuNutEntity).findFirst().orElseThrow();
		Vec3 dir = nut.m_20184_().m_82541_();
		// The nut's normalised velocity stays the same for 10 ticks. On tick 11 its Y part drops
		// below the starting value, and the nut is removed once it has landed.
		w.tick(10);
		assertEquals(0, nut.m_20184_().m_82541_().m_82546_(dir).m_82553_(), 1e-9, "straight");
		w.tick(1);
		assertTrue(nut.m_20184_().m_82541_().f_82480_ < dir.f_82480_, "pulled down");
		w.until(nut::isRemoved, 400);
		assertTrue(nut.f_36703_, "landed");
	}

	/**
	 * Spawns a Baba or a Scrub at the origin with the given burrow state. Each call adds one more
	 * mob to the same world.
	 */
	private static Monster deku(TestWorld w, boolean baba, boolean burrowed) {
		Monster m = baba ? w.spawn(PelviNexModEntities.DEKU_BABA, 0, 0) : w.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		if (m instanceof DekuBabaEntity b) b.setBurrowed(burrowed);
		else ((DekuScrubEntity) m).setBurrowed(burrowed);
		return m;
	}

	@Test
	void babaAndScrubDamageRulesBurrowedAndNot() {
		TestWorld w = new TestWorld();
		ServerPlayer p = w.player(30, 30);
		for (boolean baba : new boolean[] {true, false}) for (boolean burrowed : new boolean[] {true, false}) {
			// Each of these three damage types kills from full health with 1 point, burrowed or
			// not.
			for (var lethal : List.of(DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268546_)) {
				Monster m = deku(w, baba, burrowed);
				assertTrue(m.m_6469_(new DamageSource(lethal), 1));
				assertFalse(m.m_6084_(), lethal + " kills");
			}
			Monster m = deku(w, baba, burrowed);
			assertFalse(m.m_6469_(new DamageSource(DamageTypes.f_268671_), 1)); // fall
			assertFalse(m.m_6469_(new DamageSource(DamageTypes.f_268585_), 1)); // cactus
			// A player's hit lands only when the mob is not burrowed.
			assertEquals(!burrowed, m.m_6469_(m.m_269291_().m_269333_(p), 1));
			m.f_19802_ = 0; // each hit after the last one's invulnerable ticks
			assertTrue(m.m_6469_(new DamageSource(DamageTypes.f_268724_), 1)); // out of world
			m.f_19802_ = 0;
			assertTrue(m.m_6469_(new DamageSource(DamageTypes.f_286979_), 1)); // generic kill
			// The two unconditional hits always land, and the player's hit lands only when
			// unburrowed, so health ends at max minus 2 or max minus 3.
			assertEquals(m.getMaxHealth() - (burrowed ? 2 : 3), m.getHealth(), 1e-4);
		}
	}

	@Test
	void babaAndScrubKeepBurrowAndAnchorThroughSaveAndLoad() {
		TestWorld w = new TestWorld();
		DekuBabaEntity baba = w.spawn(PelviNexModEntities.DEKU_BABA, 3, 5);
		// This tick lets the Baba record its anchor at block (3, 5) before it is saved.
		w.tick(1); // anchors at its block
		baba.setBurrowed(false);
		DekuBabaEntity b2 = PelviNexModEntities.DEKU_BABA.get().create(w.level);
		b2.load(baba.saveWithoutId(new CompoundTag()));
		assertFalse(b2.isBurrowed());
		// The loaded copy is placed at (9, 9), yet within one tick it returns to the centre of the
		// saved anchor, (3.5, 5.5).
		b2.m_6034_(9, w.level.groundY, 9);
		w.level.m_7967_(b2);
		w.tick(1);
		assertEquals(3.5, b2.m_20185_(), 1e-9);
		assertEquals(5.5, b2.m_20189_(), 1e-9);

		DekuScrubEntity s = w.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		s.setBurrowed(true);
		DekuScrubEntity s2 = PelviNexModEntities.DEKU_SCRUB.get().create(w.level);
		s2.load(s.saveWithoutId(new CompoundTag()));
		assertTrue(s2.isBurrowed());
		// A Scrub saved while burrowed loads burrowed, with its progress already at 1.
		assertEquals(1f, s2.getBurrowProgress(0));
	}
}
