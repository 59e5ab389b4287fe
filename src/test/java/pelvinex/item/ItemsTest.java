/*
 * Checks the mod's items: eating Tektite legs, the spawn eggs, the Dodongo helmet putting out
 * fire, and the Spooky Mask's worn effects and tooltip. Each test gets a fresh world w, with a
 * player p at the origin, from the field initialisers. Effects are read after the world has
 * ticked, so the worn-item logic has run.
 */
package pelvinex.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import pelvinex.TestWorld;
import pelvinex.init.PelviNexModItems;

class ItemsTest {
	final TestWorld w = new TestWorld();
	final ServerPlayer p = w.player(0, 0);

	/**
	 * Makes a stack of one item from a registry entry.
	 */
	static ItemStack stack(RegistryObject<Item> item) {
		return new ItemStack(item.get());
	}

	@Test
	void tektiteLegsAreEatenAndSpawnEggsSpawnTheirMobs() {
		p.setFoodLevel(10);
		ItemStack raw = new ItemStack(PelviNexModItems.TEKTITE_LEG.get(), 2), cooked = stack(PelviNexModItems.COOKED_TEKTITE_LEG);
		// Eating one raw leg from a stack of 2 adds 2 food, from 10 to 12, and leaves 1 leg. The
		// cooked leg adds 6, bringing food to 18.
		raw.getItem().finishUsingItem(raw, w.level, p);
		assertEquals(12, p.getFoodLevel());
		assertEquals(1, raw.getCount());
		cooked.getItem().finishUsingItem(cooked, w.level, p);
		assertEquals(18, p.getFoodLevel());
		int eggs = 0;
		// Each spawn egg in the registry spawns its mob, 5 blocks apart along X. Each egg's id
		// must be its mob's id with _spawn_egg added, and the test expects 6 eggs in all.
		for (RegistryObject<Item> entry : PelviNexModItems.REGISTRY.getEntries()) {
			if (!(entry.get() instanceof ForgeSpawnEggItem egg)) continue;
			Mob mob = egg.spawn(w.level, new BlockPos(eggs * 5, w.level.groundY - 1, 10));
			assertTrue(w.level.getEntities().contains(mob));
			assertEquals(entry.getId().getPath(), ForgeRegistries.ENTITY_TYPES.getKey(mob.getType()).getPath() + "_spawn_egg");
			eggs++;
		}
		assertEquals(6, eggs);
	}

	@Test
	void dodongoHelmetPutsOutItsWearersFire() {
		ItemStack helmet = stack(PelviNexModItems.DODONGO_HELMET_HELMET);
		p.m_8061_(EquipmentSlot.HEAD, helmet);
		// The player is set burning for 5. One tick puts the fire out, costs the helmet 5
		// durability and gives the wearer an effect.
		p.m_20254_(5);
		w.tick(1);
		assertFalse(p.m_6060_());
		assertEquals(5, helmet.getDamageValue());
		assertTrue(p.m_21023_(MobEffects.f_19607_));
	}

	@Test
	void helmetBreaksWhenWornOutAndIdlesUnderFireResistance() {
		ItemStack helmet = stack(PelviNexModItems.DODONGO_HELMET_HELMET);
		// With 3 durability left, putting out the fire breaks the helmet, and the fire still goes
		// out.
		helmet.m_41721_(helmet.getItem().getMaxDamage() - 3);
		p.m_8061_(EquipmentSlot.HEAD, helmet);
		p.m_20254_(5);
		w.tick(1);
		assertFalse(p.m_6060_());
		assertTrue(helmet.m_41619_(), "broken");
		ItemStack fresh = stack(PelviNexModItems.DODONGO_HELMET_HELMET);
		p.m_8061_(EquipmentSlot.HEAD, fresh);
		// With that effect already on, the fresh helmet leaves the fire burning over 5 ticks and
		// takes no damage.
		p.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100, 0, false, false));
		p.m_20254_(5);
		w.tick(5);
		assertTrue(p.m_6060_());
		assertEquals(0, fresh.getDamageValue());
	}

	@Test
	void spookyMaskWornGivesEffectsAndHasAGreyTooltip() {
		p.m_8061_(EquipmentSlot.HEAD, stack(PelviNexModItems.SPOOKY_MASK));
		w.tick(1);
		// Worn for one tick, the mask gives three effects at amplifiers 1, 1 and 0.
		assertEquals(1, p.getEffect(MobEffects.f_19597_).getAmplifier());
		assertEquals(1, p.getEffect(MobEffects.f_19613_).getAmplifier());
		assertEquals(0, p.getEffect(MobEffects.f_216964_).getAmplifier());
		List<Component> tooltip = new ArrayList<>();
		PelviNexModItems.SPOOKY_MASK.get().m_7373_(p.m_6844_(EquipmentSlot.HEAD), w.level, tooltip, TooltipFlag.NORMAL);
		assertEquals(3, tooltip.size());
		for (Component line : tooltip) assertEquals(List.of(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC), ((MutableComponent) line).getStyle());
	}

	@Test
	void wornMaskLastsAHit() {
		ItemStack mask = stack(PelviNexModItems.SPOOKY_MASK);
		p.m_8061_(EquipmentSlot.HEAD, mask);
		// A hit of 8 from a second player lands, and the mask stack is still there afterwards.
		assertTrue(p.m_6469_(p.m_269291_().m_269333_(w.player(0, 2)), 8));
		assertFalse(mask.m_41619_(), "the mask has no durability to lose");
	}

	@Test
	void maskActsOnlyWhileWorn() {
		ItemStack mask = stack(PelviNexModItems.SPOOKY_MASK);
		// A mask in the inventory and another in the main hand give none of the mask's effects
		// over 40 ticks.
		p.inventory.add(mask);
		p.m_8061_(EquipmentSlot.MAINHAND, stack(PelviNexModItems.SPOOKY_MASK));
		w.tick(40);
		assertFalse(p.m_21023_(MobEffects.f_19597_) || p.m_21023_(MobEffects.f_19613_) || p.m_21023_(MobEffects.f_216964_));
		p.inventory.clear();
		p.m_8061_(EquipmentSlot.HEAD, mask);
		w.tick(40);
		// After 40 ticks worn, one effect still has at least 29 ticks left, so the mask keeps
		// renewing it while worn.
		assertTrue(p.getEffect(MobEffects.f_216964_).getDuration() >= 29, "renewed while worn");
		p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
		p.inventory.add(mask);
		// Once the mask is off, 30 ticks are enough for all three effects to end.
		w.tick(30);
		assertFalse(p.m_21023_(MobEffects.f_19597_) || p.m_21023_(MobEffects.f_19613_) || p.m_21023_(MobEffects.f_216964_));
	}
}
