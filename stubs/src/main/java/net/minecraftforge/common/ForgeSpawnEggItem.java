// Stand-in for Forge ForgeSpawnEggItem: a spawn egg for a type that is registered later.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Ignores both colours, which Forge uses to tint.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** Using the egg on a block: its mob appears on top of it. */
    public Mob spawn(Level level, BlockPos pos) {
        Mob mob = type.get().create(level);
        mob.m_6034_(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5);
        level.m_7967_(mob);
        return mob;
    }
}
