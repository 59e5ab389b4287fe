// Stand-in for Minecraft Goal: one behaviour a mob's goal selector runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() { return m_8036_(); }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    /** Whether the goal is ticked every game tick; otherwise only with goal selection, every other tick. */
    public boolean m_183429_() { return false; }

    /** A tick count for a counter that goes down once a goal selection, every other tick. */
    protected static int m_186073_(int ticks) { return (ticks + 1) / 2; }

    /**
     * Keeps the caller's set itself; Minecraft copies the flags into the goal's own set.
     */
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }

    public EnumSet<Flag> getFlags() { return flags; }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
