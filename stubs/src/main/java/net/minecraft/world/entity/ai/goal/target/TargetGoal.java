// Stand-in for Minecraft TargetGoal: keeps a target while it stays alive, attackable and within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected double getFollowDistance() { return mob.m_21133_(Attributes.f_22277_); }

    protected boolean canAttack(LivingEntity target) {
        return target != null && target != mob && target.m_6084_() && !(target instanceof Player p && (p.m_7500_() || p.m_5833_()));
    }

    /**
     * Only life, attackability and range are checked here; Minecraft's target goal also drops a
     * target on the mob's own team.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        double range = getFollowDistance();
        return canAttack(target) && mob.m_20280_(target) <= range * range;
    }

    @Override
    public void m_8041_() { mob.m_6710_(null); }
}
