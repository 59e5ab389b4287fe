// Stand-in for Minecraft GoalSelector: runs goals by priority; a running goal holds its flags; ticks running goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Flags can't be disabled and goals can't be removed here, unlike Minecraft's selector.
 */
public class GoalSelector {
    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.m_8045_()) e.stop();
        }
        for (Entry e : goals) {
            if (e.running || !e.goal.getFlags().stream().allMatch(f -> {
                Entry h = holders.get(f);
                return h == null || !h.running || h.priority > e.priority;
            }) || !e.goal.m_8036_()) continue;
            for (Goal.Flag f : e.goal.getFlags()) {
                Entry h = holders.put(f, e);
                if (h != null && h.running) h.stop();
            }
            e.running = true;
            e.goal.m_8056_();
        }
        tickRunningGoals(true);
    }

    /** Ticks the running goals: all of them, or only those that ask for an update every tick. */
    public void tickRunningGoals(boolean all) {
        for (Entry e : goals) {
            if (e.running && (all || e.goal.m_183429_())) e.goal.m_8037_();
        }
    }
}
