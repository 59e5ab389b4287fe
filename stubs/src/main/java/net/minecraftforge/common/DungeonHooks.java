// Stand-in for Forge DungeonHooks: the weighted list of mobs that dungeon spawners pick from.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DungeonHooks {
    private static final Map<EntityType<?>, Integer> MOBS = new LinkedHashMap<>();

    /** Adds weight for a type; returns the type's weight afterwards. */
    public static float addDungeonMob(EntityType<?> type, int rarity) {
        // No rarity check here; Forge rejects zero or negative.
        return MOBS.merge(type, rarity, Integer::sum);
    }
}
