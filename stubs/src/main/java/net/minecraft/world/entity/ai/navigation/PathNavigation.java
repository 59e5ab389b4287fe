// Stand-in for Minecraft PathNavigation: walks a mob in a straight line toward its point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always true here, since no path is computed; Minecraft returns false when it finds no path
     * to the entity.
     */
    public boolean m_5624_(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = null;
        speedModifier = speed;
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public void m_26573_() {
        if (isDone()) return;
        targetEntity = null;
        targetPos = null;
        mob.setSpeed(0);
    }

    public boolean isDone() { return targetEntity == null && targetPos == null; }

    public void tick() {
        if (isDone()) return;
        Vec3 to = targetEntity != null ? targetEntity.m_20182_() : targetPos;
        double dx = to.f_82479_ - mob.m_20185_(), dz = to.f_82481_ - mob.m_20189_();
        double reach = Math.max(0.5, mob.m_20205_() / 2);
        if (dx * dx + dz * dz < reach * reach) {
            m_26573_();
            return;
        }
        // The mob heads straight for the point, through anything in between.
        mob.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        mob.setSpeed((float) (mob.m_21133_(Attributes.f_22279_) * speedModifier));
    }
}
