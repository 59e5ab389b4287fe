/*
 * Checks the Like-Like's engulf cycle, its theft of equipped items into a hoard, and how that
 * hoard affects saving, dropping and despawning. The engulf test follows one grab from start to
 * end with exact tick counts. The parity test repeats a grab starting once on an even tick and
 * once on an odd tick, to show the cool-down holds either way. Theft is driven directly through
 * tryStealRandomItem, and its effect is read from the player's slots and from the hoard size in
 * the saved tag.
 */
package pelvinex.entity;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import pelvinex.TestWorld;
import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModItems;

class LikeLikeTest {
	final TestWorld w = new TestWorld();

	/**
	 * Counts the entries of the StolenItems list in the tag filled by m_7380_, which gives the
	 * hoard size as saved.
	 */
	static int stolen(LikeLikeEntity ll) {
		CompoundTag tag = new CompoundTag();
		ll.m_7380_(tag);
		return tag.m_128437_("StolenItems", 10).size();
	}

	/**
	 * Collects the stacks of every item entity in the shared world w.
	 */
	Set<ItemStack> dropped() {
		return w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).collect(Collectors.toSet());
	}

	@Test
	void engulfsPlayerStealsAndDropsLootWhenKilled() {
		LikeLikeEntity ll = w.spawn(PelviNexModEntities.LIKE_LIKE, 0, 0);
		ServerPlayer p = w.player(0, 1.5);
		Item helmet = PelviNexModItems.DODONGO_HELMET_HELMET.get(), leg = PelviNexModItems.TEKTITE_LEG.get();
		p.m_8061_(HEAD, new ItemStack(helmet));
		p.m_8061_(MAINHAND, new ItemStack(leg));
		// The player stands 1.5 blocks away. For 14 ticks after the engulf starts, the player is
		// pinned at the Like-Like's position, has both effects and has taken no damage.
		w.until(ll::isEngulfing, 400);
		w.tick(14);
		assertEquals(ll.m_20185_(), p.m_20185_(), 1e-9, "held at its position");
		assertEquals(ll.m_20189_(), p.m_20189_(), 1e-9);
		assertTrue(p.m_21023_(MobEffects.f_19597_) && p.m_21023_(MobEffects.f_19599_));
		assertEquals(20, p.getHealth());
		w.tick(1);
		// The first point of damage comes on tick 15. At one point per 15 ticks, the 60-tick grab
		// costs 4, taking health from 20 to 16.
		assertEquals(19, p.getHealth());
		w.tick(45);
		assertFalse(ll.isEngulfing(), "spat out after 60");
		assertFalse(p.m_21023_(MobEffects.f_19597_) || p.m_21023_(MobEffects.f_19599_));
		assertEquals(16, p.getHealth());
		// 95 more ticks with no new engulf show the wait after a grab ends.
		w.tick(95);
		assertFalse(ll.isEngulfing(), "waits 100");
		// Waits up to 3000 ticks for the helmet or the held leg to be taken. After the kill,
		// exactly the lost items must be on the ground.
		w.until(() -> p.m_6844_(HEAD).m_41619_() || p.m_6844_(MAINHAND).m_41619_(), 3000);
		ll.m_6469_(p.m_269291_().m_269333_(p), 100);
		w.tick(1);
		assertFalse(w.level.getEntities().contains(ll));
		Set<Item> lost = Set.of(HEAD, MAINHAND).stream().filter(s -> p.m_6844_(s).m_41619_()).map(s -> s == HEAD ? helmet : leg).collect(Collectors.toSet());
		assertEquals(lost, dropped().stream().map(ItemStack::getItem).collect(Collectors.toSet()));
	}

	@Test
	void noNewEngulfBeforeTheCooldownWhicheverTickTheLastEndsOn() {
		for (int parity = 0; parity < 2; parity++) {
			TestWorld world = new TestWorld();
			LikeLikeEntity ll = world.spawn(PelviNexModEntities.LIKE_LIKE, 0, 0);
			ServerPlayer p = world.player(0, 8);
			world.until(() -> ll.m_5448_() == p, 100);
			// f_19797_ plus parity, modulo 2, gives a wait of 1 or 2 ticks, so the two passes
			// start their grab on ticks of opposite parity.
			world.tick(1 + (ll.f_19797_ + parity) % 2); // the engulf begins on an even or an odd tick
			p.m_6034_(ll.m_20185_(), world.level.groundY, ll.m_20189_() + 1);
			world.tick(1);
			assertTrue(ll.isEngulfing());
			world.tick(60);
			// The player stays beside the Like-Like, yet each of the 99 ticks after the 60-tick
			// grab must show no engulf.
			for (int i = 1; i < 100; i++) {
				world.tick(1);
				assertFalse(ll.isEngulfing(), "engulfs again " + i + " ticks after the end, parity " + parity);
			}
		}
	}

	@Test
	void immuneItemsStayAndTheHoardStopsAt27() {
		LikeLikeEntity ll = w.spawn(PelviNexModEntities.LIKE_LIKE, 0, 0);
		ServerPlayer p = w.player(0, 1);
		ItemStack tagged = new ItemStack(PelviNexModItems.DODONGO_SCALE.get()); // in the tag by src/test/resources
		ItemStack loyal = new ItemStack(PelviNexModItems.TEKTITE_LEG.get()), cursed = new ItemStack(PelviNexModItems.SPOOKY_MASK.get());
		ItemStack mending = new ItemStack(PelviNexModItems.COOKED_TEKTITE_LEG.get());
		loyal.enchant(Enchantments.f_44955_, 1);
		cursed.enchant(Enchantments.BINDING_CURSE, 1); // in the default config list
		mending.enchant(Enchantments.MENDING, 1); // not in it
		p.m_8061_(MAINHAND, tagged);
		p.m_8061_(OFFHAND, loyal);
		p.m_8061_(HEAD, cursed);
		p.m_8061_(FEET, mending);
		// Only the mending boots can be stolen. After 100 attempts, the tagged scale, the leg
		// enchanted with f_44955_ and the binding-cursed mask are still the same stack objects in
		// their slots, and the hoard holds 1.
		for (int i = 0; i < 100; i++) ll.tryStealRandomItem(p);
		assertSame(tagged, p.m_6844_(MAINHAND));
		assertSame(loyal, p.m_6844_(OFFHAND));
		assertSame(cursed, p.m_6844_(HEAD));
		assertTrue(p.m_6844_(FEET).m_41619_());
		assertEquals(1, stolen(ll));
		int tries = 0;
		// A fresh leg goes back into the chest slot whenever one is taken, until the hoard reaches
		// 27. At a 60 percent chance, 26 more steals take about 43 tries on average.
		for (; stolen(ll) < 27; tries++) {
			if (p.m_6844_(CHEST).m_41619_()) p.m_8061_(CHEST, new ItemStack(PelviNexModItems.TEKTITE_LEG.get()));
			ll.tryStealRandomItem(p);
		}
		assertTrue(tries >= 28 && tries <= 75, "26 steals at 60% took " + tries + " tries");
		ItemStack kept = p.m_6844_(CHEST);
		// With 27 stored, 50 more attempts leave the chest stack untouched and the count at 27.
		for (int i = 0; i < 50; i++) ll.tryStealRandomItem(p);
		assertSame(kept, p.m_6844_(CHEST));
		assertEquals(27, stolen(ll));
	}

	@Test
	void hoardSurvivesSaveAndLoadAndKeepsItFromDespawning() {
		LikeLikeEntity thief = w.spawn(PelviNexModEntities.LIKE_LIKE, 0, 0), empty = w.spawn(PelviNexModEntities.LIKE_LIKE, 4, 0);
		ServerPlayer p = w.player(0, 1);
		ItemStack helmet = new ItemStack(PelviNexModItems.DODONGO_HELMET_HELMET.get());
		helmet.m_41721_(40);
		helmet.enchant(Enchantments.MENDING, 2);
		p.m_8061_(HEAD, helmet);
		while (!p.m_6844_(HEAD).m_41619_()) thief.tryStealRandomItem(p);
		// The loop above ran until the head slot was empty, so the helmet is in the hoard. The
		// copy is loaded from the thief's saved tag.
		LikeLikeEntity copy = PelviNexModEntities.LIKE_LIKE.get().create(w.level);
		copy.load(thief.saveWithoutId(new CompoundTag()));
		// While the copy holds loot, the two checks give true and false. They give the reverse
		// once dropStoredItems has emptied it.
		assertTrue(copy.m_8023_());
		assertFalse(copy.m_6785_(1e6));
		copy.dropStoredItems();
		ItemStack back = dropped().iterator().next();
		assertSame(helmet.getItem(), back.getItem());
		// The dropped helmet keeps its 40 damage and Mending II, so its stack data passes through
		// save and load.
		assertEquals(40, back.getDamageValue());
		assertEquals(2, back.getEnchantmentLevel(Enchantments.MENDING));
		assertFalse(copy.m_8023_());
		assertTrue(copy.m_6785_(1e6));
		// With the player 300 blocks away, the empty Like-Like is removed within one tick, while
		// the one holding loot stays.
		p.m_6034_(300, w.level.groundY, 0);
		w.tick(1);
		assertFalse(thief.isRemoved(), "a Like-Like holding loot stays far from players");
		assertTrue(empty.isRemoved());
	}
}
