package pelvinex.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Deku Baba sweep attack goal. When the target is within 3 blocks and Baba is
 * not burrowed, Baba sweeps hitting all entities in a 2-block radius for 3 dmg.
 * 15-tick sweep, 4-second cooldown.
 */
public class DekuBabaSweepGoal extends Goal {

	private final DekuBabaEntity baba;
	private int sweepTicks = 0;
	private int cooldown = 0;

	public static final int SWEEP_DURATION = 15; // 15 server ticks for full animation
	private static final int SWEEP_COOLDOWN = 80; // 4 seconds
	private static final double SWEEP_RANGE = 2.0;
	private static final float SWEEP_DAMAGE = 3.0f;
	private static final float SWEEP_KNOCKBACK = 0.4f;

	public DekuBabaSweepGoal(DekuBabaEntity baba) {
		this.baba = baba;
		// Only MOVE is claimed, so the look goal and the melee goal's looking can still run during
		// a sweep.
		this.m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		// The cooldown counts down only while canUse is polled; it does not decrease while another
		// goal is active.
		if (cooldown > 0) {
			cooldown--;
			return false;
		}
		// Requires progress exactly 0, so a sweep never starts partway through emerging.
		if (baba.isBurrowed() || baba.getBurrowProgress(1.0f) > 0.0f) {
			return false;
		}
		LivingEntity target = baba.m_5448_();
		if (target == null || !target.m_6084_()) {
			return false;
		}
		double distSq = baba.m_20280_(target);
		// The squared distance is compared with 9, so the trigger radius is 3 blocks from the
		// baba's position.
		return distSq <= 9.0; // 3-block sweep trigger range
	}

	@Override
	public boolean m_8045_() {
		// Burrowing mid-sweep cuts it short, and stop() still starts the full 80-tick cooldown.
		return sweepTicks < SWEEP_DURATION && !baba.isBurrowed();
	}

	@Override
	public boolean m_183429_() {
		// Its durations count game ticks, so it asks to be ticked every tick.
		return true;
	}

	@Override
	public void m_8056_() {
		sweepTicks = 0;
		baba.setSweeping(true);
		baba.setSweepTick(0);

		// Sweep sound
		baba.m_9236_().m_5594_(null, baba.m_20183_(), SoundEvents.f_12317_, SoundSource.HOSTILE, 1.0f, 0.6f);
	}

	@Override
	public void m_8037_() {
		sweepTicks++;

		// Sync animation keyframes to clients
		if (sweepTicks == 1 || sweepTicks == 5 || sweepTicks == 10 || sweepTicks == 15) {
			baba.setSweepTick(sweepTicks);
		}

		// Deal damage on the impact ticks
		if (sweepTicks == 5 || sweepTicks == 10) {
			dealSweepDamage();
		}
	}

	@Override
	public void m_8041_() {
		baba.setSweeping(false);
		baba.setSweepTick(0);
		sweepTicks = 0;
		// canUse counts the cooldown down once a goal selection, every other tick.
		cooldown = m_186073_(SWEEP_COOLDOWN);
	}

	private void dealSweepDamage() {
		// The hitbox is inflated by 2 on every side, so this is a box, not a round radius, and
		// corners reach further.
		AABB sweepBox = baba.m_20191_().m_82400_(SWEEP_RANGE);
		List<LivingEntity> targets = baba.m_9236_().m_6443_(LivingEntity.class, sweepBox,
				e -> e.m_6084_() && !(e instanceof DekuBabaEntity) && !(e instanceof DekuScrubEntity) && e != baba);

		for (LivingEntity target : targets) {
			// The second hit lands 5 ticks after the first, inside the invulnerable ticks it set.
			target.f_19802_ = 0;
			target.m_6469_(baba.m_269291_().m_269333_(baba), SWEEP_DAMAGE);
			// Small knockback pushing away from Baba
			Vec3 knockDir = target.m_20182_().m_82546_(baba.m_20182_()).m_82541_();
			// The direction is negated because knockback takes the vector from the target toward
			// the source.
			target.m_147240_(SWEEP_KNOCKBACK, -knockDir.f_82479_, -knockDir.f_82481_);
		}
	}
}
