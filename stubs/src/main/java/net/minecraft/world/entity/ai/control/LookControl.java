// Stand-in for Minecraft LookControl: turns a mob's head toward what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private double wantedX, wantedY, wantedZ;
    private float maxYaw, maxPitch;
    private int lookAtCooldown;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        setLookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), maxYaw, maxPitch);
    }

    public void setLookAt(double x, double y, double z, float maxYaw, float maxPitch) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.maxYaw = maxYaw;
        this.maxPitch = maxPitch;
        lookAtCooldown = 2;
    }

    /**
     * Pitch is left as it is when nothing is being looked at, where Minecraft's look control sets
     * it back to zero at the start of each tick.
     */
    public void tick() {
        float head = mob.getYHeadRot();
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_();
            head = rotateTowards(head, (float) Math.toDegrees(Math.atan2(-dx, dz)), maxYaw);
            mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), maxPitch));
        } else {
            head = rotateTowards(head, mob.f_20883_, 10.0F);
        }
        // The head is held within the body's turn limit on every tick here; Minecraft clamps it
        // only while the mob's navigation is still moving.
        float max = mob.m_8085_();
        mob.m_5616_(mob.f_20883_ + Mth.m_14036_(Mth.m_14177_(head - mob.f_20883_), -max, max));
    }

    private static float rotateTowards(float from, float to, float max) {
        return from + Mth.m_14036_(Mth.m_14177_(to - from), -max, max);
    }
}
