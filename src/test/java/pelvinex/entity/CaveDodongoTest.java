/*
 * Checks the Cave Dodongo's armour, its breath attack cycle, its body parts and its drops. Each
 * test spawns the dodongo at the origin in its own TestWorld and places players around it, so
 * entities and logged events never carry over from one test to another. Damage results come from
 * the boolean the hit call returns and from health before and after, starting at 50. hitBy builds
 * a damage source credited to the given player, used wherever the attacker's position matters.
 */
package pelvinex.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import pelvinex.TestWorld;
import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModItems;

class CaveDodongoTest {
	private static DamageSource hitBy(ServerPlayer p) {
		return p.m_9236_().damageSources().m_269333_(p);
	}

	@Test
	void armourBlocksFrontHitsAndRearHitsTakeMore() {
		TestWorld w = new TestWorld();
		CaveDodongoEntity d = w.spawn(PelviNexModEntities.CAVE_DODONGO, 0, 0); // faces +Z
		ServerPlayer front = w.player(0, 3), back = w.player(0, -3);
		// A player at (0, 3) stands straight ahead, so the hit of 4 is refused and health stays at
		// 50. A shield-block sound is logged, and the attacker's Z velocity turns positive,
		// pushing it away from the dodongo.
		assertFalse(d.m_6469_(hitBy(front), 4));
		assertEquals(50, d.getHealth());
		assertTrue(w.level.events.contains("sound minecraft:item.shield.block"));
		assertTrue(front.m_20184_().f_82481_ > 0, "attacker knocked away");
		// From (0, -3) the same 4 lands as 6, taking health from 50 to 44: one and a half times
		// the amount.
		assertTrue(d.m_6469_(hitBy(back), 4));
		assertEquals(44, d.getHealth(), 1e-4);
	}

	@Test
	void breathChargesThenBurnsPlayerInFrontAndCoolsDown() {
		TestWorld w = new TestWorld();
		CaveDodongoEntity d = w.spawn(PelviNexModEntities.CAVE_DODONGO, 0, 0);
		ServerPlayer p = w.player(2, 4);
		d.m_6710_(p);
		// 39 ticks after it takes a target, the dodongo is still charging, and it switches to
		// breathing on tick 40.
		w.tick(39);
		assertEquals(CaveDodongoEntity.PHASE_CHARGING, d.getAttackPhase());
		assertTrue(w.level.events.contains("sound zelda_foes:dodongoinhale"));
		assertTrue(d.isFacingLocked());
		// Yaw is locked toward the player at (2, 4): atan2(-2, 4) in degrees, about -26.57.
		assertEquals(Math.toDegrees(Math.atan2(-2, 4)), d.m_146908_(), 0.01);
		assertEquals(20, p.getHealth());
		w.tick(1);
		assertEquals(CaveDodongoEntity.PHASE_BREATHING, d.getAttackPhase());
		w.tick(10);
		// Two breath hits of 3 each between ticks 40 and 50 take the player from 20 to 14.
		assertEquals(14, p.getHealth(), 1e-4, "two breath hits 5 ticks apart");
		assertTrue(p.m_6060_(), "set on fire");
		// Cooldown is reached 100 ticks after targeting and idle 20 ticks later, at 120. The X
		// plus Z sum staying at 0 shows it never moved.
		w.tick(50);
		assertEquals(CaveDodongoEntity.PHASE_COOLDOWN, d.getAttackPhase());
		assertFalse(d.isFacingLocked());
		w.tick(20);
		assertEquals(CaveDodongoEntity.PHASE_IDLE, d.getAttackPhase());
		assertEquals(0, d.m_20185_() + d.m_20189_(), 1e-9, "rooted");
	}

	@Test
	void sideExplosionFireAndSourcelessDamage() {
		TestWorld w = new TestWorld();
		CaveDodongoEntity d = w.spawn(PelviNexModEntities.CAVE_DODONGO, 0, 0);
		ServerPlayer side = w.player(3, 0), front = w.player(0, 3);
		// A player at (3, 0) is 90 degrees off the facing, so neither the front block nor the rear
		// bonus applies: health goes from 50 to 46.
		assertTrue(d.m_6469_(hitBy(side), 4)); // 90 degrees off: full amount
		assertEquals(46, d.getHealth(), 1e-4);
		d.f_19802_ = 0; // each hit after the last one's invulnerable ticks
		assertTrue(d.m_6469_(new DamageSource(DamageTypes.f_268565_, front, front), 4)); // explosion skips the armour
		assertEquals(42, d.getHealth(), 1e-4);
		assertFalse(d.m_6469_(new DamageSource(DamageTypes.f_268631_), 4)); // in fire
		d.f_19802_ = 0;
		assertTrue(d.m_6469_(new DamageSource(DamageTypes.f_268671_), 4)); // no attacker: full amount
		assertEquals(38, d.getHealth(), 1e-4);
	}

	@Test
	void partsFollowYawPassHitsAndDeathDropsScales() {
		TestWorld w = new TestWorld();
		CaveDodongoEntity d = w.spawn(PelviNexModEntities.CAVE_DODONGO, 0, 0);
		d.m_21557_(true);
		d.m_146922_(90); // faces -X
		w.tick(1);
		// With yaw 90 the body points along -X. The head sits at x -1.8 and 0.2 above the ground,
		// and the tail sits at x 2.5 on z 0.
		assertEquals(-1.8, d.partHead.m_20185_(), 1e-5);
		assertEquals(0.2 + w.level.groundY, d.partHead.m_20186_(), 1e-5);
		assertEquals(2.5, d.partTail.m_20185_(), 1e-5);
		assertEquals(0, d.partTail.m_20189_(), 1e-5);
		// A tail hit from (5, 0), which is behind a body facing -X, reaches the body at the rear
		// rate: 2 becomes 3, so health goes from 50 to 47.
		assertTrue(d.partTail.m_6469_(hitBy(w.player(5, 0)), 2)); // from behind, through the tail
		assertEquals(47, d.getHealth(), 1e-4);

		// A source of this type with no attacker, for 100, kills it. One tick later the body is
		// gone and a single scale lies on the ground.
		d.m_6469_(new DamageSource(DamageTypes.f_268565_), 100);
		w.tick(1);
		assertFalse(w.level.getEntities().contains(d));
		ItemEntity drop = (ItemEntity) w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
		assertSame(PelviNexModItems.DODONGO_SCALE.get(), drop.getItem().getItem());
		assertEquals(1, drop.getItem().getCount());
		// Killed by a player whose held item has Looting II: 1 to 3 scales.
		ServerPlayer killer = w.player(0, -3);
		ItemStack weapon = new ItemStack(PelviNexModItems.TEKTITE_LEG.get());
		weapon.enchant(Enchantments.LOOTING, 2);
		killer.m_8061_(EquipmentSlot.MAINHAND, weapon);
		Set<Integer> counts = new HashSet<>();
		// Sixty kills by the Looting II player must produce every count from 1 to 3 between them,
		// and no other count. The last entity in the list is read as the newest drop.
		for (int i = 0; i < 60; i++) {
			w.spawn(PelviNexModEntities.CAVE_DODONGO, 0, 0).m_6469_(hitBy(killer), 100);
			var list = w.level.getEntities();
			counts.add(((ItemEntity) list.get(list.size() - 1)).getItem().getCount());
		}
		assertEquals(Set.of(1, 2, 3), counts);
	}
}
