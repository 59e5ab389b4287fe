/*
 * Goal that hides a Deku Baba underground while nothing is near and brings it back up when
 * something approaches. It starts when the baba is already burrowed or no counted living entity is
 * within 7 blocks of its box. Starting a burrow sets the flag, resets the tick count and plays
 * particles and a sound. While burrowed it counts ticks, and after 40 an entity within 5 blocks
 * makes it emerge, after which the next continuation check ends the goal. Stopping always leaves
 * the baba above ground.
 */
package pelvinex.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class DekuBabaBurrowGoal extends Goal {

    private final DekuBabaEntity baba;
    /**
     * Ticks underground since the last burrow; reset when a burrow starts and on every stop.
     */
    private int ticksBurrowed = 0;

    /**
     * Emerging needs something closer than burrowing allows, so with the nearest entity between 5
     * and 7 blocks the baba keeps its current state; both ranges grow the box into a cube, so
     * corners reach farther.
     */
    private static final double EMERGE_RANGE = 5.0;
    private static final double BURROW_RANGE = 7.0;
    /**
     * 40 ticks, two seconds at the standard 20 ticks per second, must pass underground before
     * emerging is allowed.
     */
    private static final int MIN_BURROW_TICKS = 40;

    public DekuBabaBurrowGoal(DekuBabaEntity baba) {
        this.baba = baba;
        // Claiming MOVE and LOOK keeps other goals that need those flags from running while this
        // one runs.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.baba.isBurrowed()) {
            // Already burrowed: keep this goal active
            return true;
        }
        // Check if we should burrow (no entities nearby)
        return !hasValidEntityNearby(BURROW_RANGE);
    }

    @Override
    public boolean m_8045_() {
        if (this.baba.isBurrowed()) {
            // Stay burrowed for minimum duration
            if (this.ticksBurrowed < MIN_BURROW_TICKS)
                return true;
            // After min duration, emerge if something comes close
            return !hasValidEntityNearby(EMERGE_RANGE);
        }
        // Reached after emerge in the tick: an entity within 5 is also within 7, so this returns
        // false and the goal stops.
        return !hasValidEntityNearby(BURROW_RANGE);
    }

    @Override
    public boolean m_183429_() {
        // Its durations count game ticks, so it asks to be ticked every tick.
        return true;
    }

    @Override
    public void m_8056_() {
        // Burrow
        if (!this.baba.isBurrowed()) {
            // Skipped when the baba is already burrowed at start, so ticksBurrowed keeps the 0
            // left by the last stop.
            this.baba.setBurrowed(true);
            this.ticksBurrowed = 0;
            spawnBurrowParticles();
            this.baba.m_9236_().m_5594_(null, this.baba.m_20183_(),
                    SoundEvents.f_12639_, SoundSource.HOSTILE, 1.0F, 1.5F);
        }
    }

    @Override
    public void m_8037_() {
        if (this.baba.isBurrowed()) {
            this.ticksBurrowed++;
            // After min burrow time, check if we should emerge
            if (this.ticksBurrowed >= MIN_BURROW_TICKS && hasValidEntityNearby(EMERGE_RANGE)) {
                // Only clears the flag; the goal itself ends at the next continuation check.
                emerge();
            }
        }
    }

    @Override
    public void m_8041_() {
        // Makes sure the baba is above ground whenever the goal ends, including when another goal
        // interrupts it.
        if (this.baba.isBurrowed()) {
            emerge();
        }
        this.ticksBurrowed = 0;
    }

    private void emerge() {
        this.baba.setBurrowed(false);
        spawnBurrowParticles();
        this.baba.m_9236_().m_5594_(null, this.baba.m_20183_(),
                SoundEvents.f_11988_, SoundSource.HOSTILE, 1.0F, 0.8F);
    }

    private void spawnBurrowParticles() {
        if (this.baba.m_9236_() instanceof ServerLevel serverLevel) {
            // Eight particles spread 0.3, 0.15 and 0.3 around a point 0.3 above the feet; they are
            // spawned only when the level is a ServerLevel.
            serverLevel.m_8767_(ParticleTypes.f_123759_,
                    this.baba.m_20185_(), this.baba.m_20186_() + 0.3, this.baba.m_20189_(),
                    8, 0.3, 0.15, 0.3, 0.02);
        }
    }

    private boolean hasValidEntityNearby(double range) {
        AABB searchBox = this.baba.m_20191_().m_82400_(range);
        // Counts living entities that pass m_6084_, except Deku Babas (this one included) and Deku
        // Scrubs, so players and other mobs drive both burrowing and emerging.
        List<LivingEntity> nearby = this.baba.m_9236_().m_6443_(LivingEntity.class, searchBox,
                e -> e.m_6084_()
                        && !(e instanceof DekuBabaEntity)
                        && !(e instanceof DekuScrubEntity));
        return !nearby.isEmpty();
    }
}
