// Stand-in for Minecraft RangedAttackGoal: shoots at a target in sight and within the radius, every interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final RangedAttackMob rangedMob;
    private final Mob mob;
    private final double speedModifier;
    private final int interval;
    private final float radius;
    private int attackTime;

    public RangedAttackGoal(RangedAttackMob rangedMob, double speedModifier, int interval, float radius) {
        this.rangedMob = rangedMob;
        this.mob = (Mob) rangedMob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.radius = radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() { return m_8036_() || !mob.m_21573_().isDone(); }

    @Override
    public void m_8056_() { attackTime = interval; }

    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        double distSq = mob.m_20280_(target);
        // The target counts as in range on the first tick it is seen here; Minecraft's goal needs
        // it in sight for 5 ticks in a row before it stops walking.
        boolean inRange = distSq <= radius * radius && mob.m_21574_().m_148306_(target);
        if (inRange) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--attackTime <= 0) {
            if (inRange) rangedMob.m_6504_(target, (float) Math.max(0.1, Math.min(1.0, Math.sqrt(distSq) / radius)));
            attackTime = interval;
        }
    }

    @Override
    public boolean m_183429_() { return true; }
}
