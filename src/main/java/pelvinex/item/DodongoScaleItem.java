/*
 * Defines an item type with no behaviour of its own, configured only through properties, including
 * common rarity.
 */
package pelvinex.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DodongoScaleItem extends Item {
	public DodongoScaleItem() {
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.COMMON));
	}
}
