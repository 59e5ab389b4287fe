// Stand-in for Forge LivingAttackEvent: the event the mod subscribes to when a living entity is attacked (nothing posts it here).
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.Event;

public class LivingAttackEvent extends Event {
}
