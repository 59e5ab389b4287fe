// Stand-in for Forge RegisterEvent: posted once on the mod bus; every DeferredRegister on it fills its registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge posts one per registry, with its key.
 */
public class RegisterEvent extends Event {
}
