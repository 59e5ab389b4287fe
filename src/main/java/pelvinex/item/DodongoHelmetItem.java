/*
 * Defines an armour item whose material is a fixed anonymous ArmorMaterial, with the helmet as its
 * one concrete form. The helmet supplies a client armour model built around ModelDodongoHelmet and
 * a fixed texture path. Its inventory tick hands control to DodongoHelmetTickProcedure only while
 * a player wears the stack.
 */
package pelvinex.item;

import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import pelvinex.client.model.ModelDodongoHelmet;
import pelvinex.init.PelviNexModItems;
import pelvinex.procedures.DodongoHelmetTickProcedure;

/**
 * Armor made from Dodongo Scales: it wears down as it puts out the wearer's fire, and is repaired
 * with scales.
 */
public abstract class DodongoHelmetItem extends ArmorItem {
	public DodongoHelmetItem(ArmorItem.Type type, Item.Properties properties) {
		// A new material object is made for each item constructed. Both per-type methods ignore
		// their type argument, so every piece on this material gets the same 2 and 165.
		super(new ArmorMaterial() {
			@Override
			public int m_7366_(ArmorItem.Type type) {
				return 2;
			}

			@Override
			public int m_266425_(ArmorItem.Type type) {
				return 165;
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11678_;
			}

			@Override
			public Ingredient m_6230_() {
				// The scale item is fetched from its registry object each time this method is
				// called, not when the material is built.
				return Ingredient.m_43929_(PelviNexModItems.DODONGO_SCALE.get());
			}

			@Override
			public String m_6082_() {
				return "dodongo_helmet";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Helmet extends DodongoHelmetItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// Only the head carries the helmet mesh; HumanoidModel needs all seven names present.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of("head", new ModelDodongoHelmet(Minecraft.m_91087_().m_167973_().m_171103_(ModelDodongoHelmet.LAYER_LOCATION)).helmet,
							"hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
							"body", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
							"right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
							"left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
							"right_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
							"left_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					// These three lines copy state from the wearer and from the default model, so
					// the helmet follows the pose the default armour model would take.
					armorModel.f_102817_ = living.m_6144_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Slot and layer type are ignored, so every layer this item asks for gets the layer_1
			// texture.
			return "zelda_foes:textures/models/armor/dodongo_helmet_layer_1.png";
		}

		@Override
		public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			// The parent tick runs first for every holder; the procedure call below comes on top
			// of it.
			super.m_6883_(itemstack, world, entity, slot, selected);
			// Acts only while this exact stack is worn, not while it is merely carried.
			if (entity instanceof Player player && Iterables.contains(player.m_6168_(), itemstack)) {
				// Only players reach this call; another mob wearing the helmet gets no effect from
				// this method.
				DodongoHelmetTickProcedure.execute(world, entity, itemstack);
			}
		}
	}
}
