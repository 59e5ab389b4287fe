/*
 * Subscribes a static LivingAttackEvent handler to the Forge event bus; the handler takes no
 * action on the event.
 */
package pelvinex.procedures;

import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RedeadAttaackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
	}
}
