/*
 * Handles a helmet stack's tick for its wearer: when the entity's m_6060_() check is true and it
 * lacks the f_19607_ effect, it calls m_20095_(). With chance-based durability loss, it may shrink
 * the stack, and on the server it grants that effect for ten ticks.
 */
package pelvinex.procedures;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class DodongoHelmetTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as lacking the effect, so only the m_6060_() check decides
		// for it.
		if (entity.m_6060_() && !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19607_) : false)) {
			entity.m_20095_();
			// The roll uses the living entity's own random source and falls back to a fresh one
			// otherwise. When m_220157_ reports true, the stack is shrunk by one and its damage
			// value is reset to 0.
			if (itemstack.m_220157_(5, entity instanceof LivingEntity _le ? _le.m_217043_() : RandomSource.m_216327_(), null)) {
				itemstack.m_41774_(1);
				itemstack.m_41721_(0);
			}
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 10, 0, true, false));
		}
	}
}
