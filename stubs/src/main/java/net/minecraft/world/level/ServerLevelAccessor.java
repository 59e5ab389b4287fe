// Stand-in for Minecraft ServerLevelAccessor: a server world as spawn rules see it.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
