/*
 * A food item built from fixed properties; its two food values, 2 and 0.3, sit below the cooked
 * leg's 6 and 0.8.
 */
package pelvinex.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TektiteLegItem extends Item {
	public TektiteLegItem() {
		// Raw meat: a small meal.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.3f).m_38757_().m_38767_()));
	}
}
