/*
 * Defines a wearable mask as a helmet-type armor item with a fixed, inline material and rare
 * rarity. On the client it supplies a humanoid model that draws only the mask's geometry on the
 * head, with a single texture path for every stack and slot. Each inventory tick on the server
 * side, a player wearing this stack gets three short status effects. Because each effect outlasts
 * the one-tick gap between refreshes, they stay active for as long as the mask is worn. Its
 * tooltip adds three lines of gray italic flavour text.
 */
package pelvinex.item;

import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import pelvinex.client.model.ModelSpookyMask;

public class SpookyMaskItem extends ArmorItem {
	public SpookyMaskItem() {
		// Each material method returns a constant and ignores the slot argument, so every armor
		// type would get the same values.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type slot) {
				return 0;
			}

			@Override
			public int m_7366_(ArmorItem.Type slot) {
				return 1;
			}

			@Override
			public int m_6646_() {
				return 0;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11678_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "spooky_mask";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.RARE));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Built on the first render request and then reused, so the mask model is baked only
			// once per extension instance.
			private HumanoidModel<?> cachedModel = null;

			@Override
			public HumanoidModel getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel original) {
				// The root part gets the baked ModelSpookyMask body as its "head" child. The other
				// standard humanoid part names are filled with empty parts, so lookups by those
				// names succeed while drawing nothing.
				if (this.cachedModel == null)
					this.cachedModel = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of("head", (new ModelSpookyMask(Minecraft.m_91087_().m_167973_().m_171103_(ModelSpookyMask.LAYER_LOCATION))).bb_main,

							"hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),

							"body", new ModelPart(Collections.emptyList(), Collections.emptyMap()),

							"right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),

							"left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),

							"right_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()),

							"left_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
				// These three fields are copied on every call, not just at creation, because one
				// cached model is shared by whichever entity is being drawn; two come from the
				// wearer and one from the original model.
				this.cachedModel.f_102817_ = entityLiving.m_6144_();
				this.cachedModel.f_102609_ = original.f_102609_;
				this.cachedModel.f_102610_ = entityLiving.m_6162_();
				return this.cachedModel;
			}
		});
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		// Returns the same texture in the zelda_foes namespace whatever the stack, entity, slot or
		// layer type.
		return "zelda_foes:textures/models/armor/spooky_mask_layer_1.png";
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// All three must hold: world.m_5776_() is false, the entity is a player, and this stack is
		// among player.m_6168_(); a stack that is merely carried gives nothing.
		if (!world.m_5776_() && entity instanceof Player player && Iterables.contains(player.m_6168_(), itemstack)) {
			// Each effect lasts 30 ticks and is reapplied every tick while worn; the flags make it
			// non-ambient, with particles hidden and the icon shown. Amplifiers are 1, 1 and 0.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1, false, false, true));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 30, 1, false, false, true));
			player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 30, 0, false, false, true));
		}
	}
	@Override
	public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// These three lines are appended after whatever the superclass added and read as one
		// sentence across them.
		list.add(Component.m_237113_("A fragile mask carved from coffin wood - it seems to").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
		list.add(Component.m_237113_("drip with malice and foul intent. You'd easily").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
		list.add(Component.m_237113_("be mistaken for a monster wearing this.").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
