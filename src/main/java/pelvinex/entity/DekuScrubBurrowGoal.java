package pelvinex.entity;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Deku Scrub burrow goal. Burrows when the target is within 3.5 blocks. Emerges
 * once it has been burrowed for at least 30 ticks and the target is more than
 * 6 blocks away or gone.
 */
public class DekuScrubBurrowGoal extends Goal {

	private final DekuScrubEntity scrub;
	private int ticksBurrowed = 0;
	private int hesitationTicks = 0;
	private boolean hesitating = false;

	private static final double BURROW_DISTANCE_SQ = 12.25; // 3.5 blocks squared
	private static final double EMERGE_DISTANCE_SQ = 36.0; // 6 blocks squared
	private static final int MIN_BURROW_TICKS = 30; // 1.5 seconds
	private static final int HESITATION_DURATION = 12; // ~0.6 seconds

	public DekuScrubBurrowGoal(DekuScrubEntity scrub) {
		this.scrub = scrub;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// While burrowed or hesitating it stays selectable, so the goal resumes after being
		// interrupted.
		if (scrub.isBurrowed() || hesitating)
			return true; // Already burrowing/hesitating

		LivingEntity target = scrub.m_5448_();
		if (target == null || !target.m_6084_())
			return false;

		double distSq = scrub.m_20280_(target);
		return distSq < BURROW_DISTANCE_SQ;
	}

	@Override
	public boolean m_8045_() {
		if (hesitating)
			return true; // Always continue hesitation

		// A cancelled hesitation leaves the scrub unburrowed, so the goal stops here on the next
		// check.
		if (!scrub.isBurrowed())
			return false;

		LivingEntity target = scrub.m_5448_();
		if (target == null || !target.m_6084_())
			return ticksBurrowed < MIN_BURROW_TICKS;

		return ticksBurrowed < MIN_BURROW_TICKS || scrub.m_20280_(target) < EMERGE_DISTANCE_SQ;
	}

	@Override
	public boolean m_183429_() {
		// Its durations count game ticks, so it asks to be ticked every tick.
		return true;
	}

	@Override
	public void m_8056_() {
		hesitating = true;
		hesitationTicks = 0;
		ticksBurrowed = 0;
		scrub.setHesitating(true);
	}

	@Override
	public void m_8037_() {
		if (hesitating) {
			// Hesitate briefly before burrowing
			hesitationTicks++;

			LivingEntity target = scrub.m_5448_();
			// This uses the 6-block emerge distance, not 3.5, so a target between the two keeps
			// the hesitation going.
			if (target != null && scrub.m_20280_(target) > EMERGE_DISTANCE_SQ) {
				// Player moved away, cancel
				hesitating = false;
				scrub.setHesitating(false);
				return;
			}

			if (hesitationTicks >= HESITATION_DURATION) {
				// Commit to burrow
				hesitating = false;
				scrub.setHesitating(false);
				scrub.setBurrowed(true);

				// Burrow particles
				if (scrub.m_9236_() instanceof ServerLevel serverLevel) {
					serverLevel.m_8767_(ParticleTypes.f_123759_, scrub.m_20185_(), scrub.m_20186_() + 0.5,
							scrub.m_20189_(), 8, 0.3, 0.2, 0.3, 0.02);
				}
				scrub.m_9236_().m_5594_(null, scrub.m_20183_(), SoundEvents.f_12639_, SoundSource.HOSTILE, 1f,
						1.5f);
			}
		} else {
			// The burrow time counts only after committing, not during the hesitation.
			ticksBurrowed++;
		}
	}

	@Override
	public void m_8041_() {
		// Stopping the goal is what makes the scrub emerge; the goal never calls
		// setBurrowed(false) anywhere else.
		scrub.setBurrowed(false);
		scrub.setHesitating(false);
		hesitating = false;
		hesitationTicks = 0;
		ticksBurrowed = 0;
	}
}
