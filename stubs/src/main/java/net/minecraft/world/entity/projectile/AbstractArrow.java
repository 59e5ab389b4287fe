// Stand-in for Minecraft AbstractArrow: flies by its velocity, hits the first living thing on its path, sticks in the ground.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public boolean f_36703_;
    private double baseDamage = 2.0;
    private int knockback;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    public void m_36735_(int knockback) { this.knockback = knockback; }

    /**
     * The crit flag is dropped here; in Minecraft a crit arrow adds random extra damage to its
     * hit.
     */
    public void m_36762_(boolean crit) {
    }

    public void m_36781_(double damage) { this.baseDamage = damage; }

    protected abstract ItemStack m_7941_();

    protected void m_7761_(LivingEntity target) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) return;
        Entity owner = m_19749_();
        if (owner != null && !owner.m_20191_().m_82400_(1.0).intersects(m_20191_())) leftOwner = true;
        Vec3 start = m_20182_(), motion = m_20184_(), end = start.add(motion);
        LivingEntity hit = m_9236_().m_6443_(LivingEntity.class, m_20191_().inflate(Math.abs(motion.f_82479_) + 1, Math.abs(motion.f_82480_) + 1, Math.abs(motion.f_82481_) + 1),
                        e -> e.m_6084_() && (e != owner || leftOwner) && e.m_20191_().m_82400_(0.3).clip(start, end).isPresent())
                .stream().min(Comparator.comparingDouble(e -> e.m_20191_().m_82400_(0.3).clip(start, end).get().m_82546_(start).m_82553_())).orElse(null);
        if (hit != null) {
            m_5790_(new EntityHitResult(hit, hit.m_20182_()));
            if (isRemoved()) return;
            motion = m_20184_();
        }
        move(motion);
        if (m_20096_()) {
            // A grounded arrow stays forever here; Minecraft removes one after it has lain in the
            // ground for 1200 ticks.
            f_36703_ = true;
            m_20256_(Vec3.f_82478_);
            return;
        }
        m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, isNoGravity() ? 0 : -0.05, 0));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        double speed = m_20184_().m_82553_();
        int damage = (int) Math.ceil(Math.max(0, Math.min(speed * baseDamage, Integer.MAX_VALUE)));
        Entity owner = m_19749_();
        if (target.m_6469_(m_269291_().m_269418_(this, owner != null ? owner : this), damage)) {
            if (target instanceof LivingEntity living) {
                living.m_21317_(living.m_21234_() + 1);
                if (knockback > 0) {
                    // Knockback resistance is not applied here; Minecraft scales the push by one
                    // minus the target's resistance.
                    Vec3 push = new Vec3(m_20184_().f_82479_, 0, m_20184_().f_82481_).m_82541_().m_82490_(knockback * 0.6);
                    living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
                }
                m_7761_(living);
            }
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
            m_146922_(m_146908_() + 180.0F);
        }
    }
}
