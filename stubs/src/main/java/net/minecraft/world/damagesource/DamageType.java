// Stand-in for Minecraft DamageType: only a registry type here; sources carry their type key.
package net.minecraft.world.damagesource;

public class DamageType {
}
