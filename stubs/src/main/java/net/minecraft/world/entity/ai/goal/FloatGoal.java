// Stand-in for Minecraft FloatGoal: swims up in water (the flat stand-in world has none).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    /**
     * Lava is ignored here; Minecraft also floats in lava.
     */
    @Override
    public boolean m_8036_() { return mob.isInWater(); }

    @Override
    public void m_8037_() {
        mob.m_20256_(mob.m_20184_().m_82520_(0, 0.04, 0));
    }

    @Override
    public boolean m_183429_() { return true; }
}
