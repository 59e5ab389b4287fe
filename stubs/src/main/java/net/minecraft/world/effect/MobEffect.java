// Stand-in for Minecraft MobEffect: a status effect kind.
package net.minecraft.world.effect;

/**
 * Equal by name here. The game's effects compare by identity.
 */
public record MobEffect(String name) {
}
