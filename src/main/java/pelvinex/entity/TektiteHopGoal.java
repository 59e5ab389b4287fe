package pelvinex.entity;

import java.util.EnumSet;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import pelvinex.init.PelviNexModSounds;

/**
 * Runs for as long as the mob lives and cycles idle, windup, airborne, landing, then idle again.
 * Each state counts its ticks from 0 in ticksInState.
 */
public class TektiteHopGoal extends Goal {
	private final TektiteEntity tektite;
	private int ticksInState = 0;
	private int idleWaitTicks = 0;
	// Wander direction for when no target is present
	private float wanderTargetYaw = 0;
	private boolean hasPickedWanderDirection = false;

	// Animation timing (server-side tick counts)
	private static final int WINDUP_DURATION = 8;    // 0.4s crouch animation
	private static final int LANDING_DURATION = 5;   // 0.25s landing animation
	// Idle wait while chasing: 15–25 ticks (~0.75–1.25 s) before hopping
	private static final int IDLE_MIN_CHASING = 15;
	private static final int IDLE_MAX_CHASING = 25;
	// Longer idle wait while wandering
	private static final int IDLE_MIN_WANDER = 40;
	private static final int IDLE_MAX_WANDER = 60;

	// Hop velocity tuning
	private static final double HOP_FORWARD_SPEED = 0.6;   // toward target
	private static final double HOP_UPWARD_SPEED = 0.45;
	private static final double RANDOM_HOP_SPEED = 0.2;    // smaller random hops
	private static final double RANDOM_HOP_UPWARD = 0.6;

	private static final float WANDER_ROTATION_SPEED = 3f;

	public TektiteHopGoal(TektiteEntity tektite) {
		this.tektite = tektite;
		// Holds MOVE and JUMP only; LOOK is left free so TektiteShuffleGoal can run alongside this
		// goal.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return true;
	}

	@Override
	public boolean m_8045_() {
		return true;
	}

	@Override
	public boolean m_183429_() {
		// Its durations count game ticks, so it asks to be ticked every tick.
		return true;
	}

	@Override
	public void m_8056_() {
		this.ticksInState = 0;
		this.idleWaitTicks = calcIdleWait();
		this.tektite.setAnimState(TektiteEntity.STATE_IDLE);
		this.hasPickedWanderDirection = false;
	}

	private int calcIdleWait() {
		LivingEntity target = this.tektite.m_5448_();
		if (target != null && target.m_6084_()) {
			// Upper bound is exclusive, hence +1: the result falls in 15..25 while chasing, or
			// 40..60 while wandering.
			return IDLE_MIN_CHASING + this.tektite.m_217043_().m_188503_(
					IDLE_MAX_CHASING - IDLE_MIN_CHASING + 1);
		}
		return IDLE_MIN_WANDER + this.tektite.m_217043_().m_188503_(
				IDLE_MAX_WANDER - IDLE_MIN_WANDER + 1);
	}

	@Override
	public void m_8037_() {
		this.ticksInState++;
		int state = this.tektite.getAnimState();

		switch (state) {
		case TektiteEntity.STATE_IDLE -> tickIdle();
		case TektiteEntity.STATE_WINDUP -> tickWindup();
		case TektiteEntity.STATE_AIRBORNE -> tickAirborne();
		case TektiteEntity.STATE_LANDING -> tickLanding();
		}
	}

	private void tickIdle() {
		this.tektite.m_21573_().m_26573_();

		LivingEntity target = this.tektite.m_5448_();
		boolean hasTarget = target != null && target.m_6084_();

		if (!hasTarget) {
			// Choose a wander direction once on entry
			if (!this.hasPickedWanderDirection) {
				// Offset is uniform in -90..+90 degrees around the current yaw.
				this.wanderTargetYaw = this.tektite.m_146908_()
						+ (this.tektite.m_217043_().m_188501_() - 0.5f) * 180f;
				this.hasPickedWanderDirection = true;
			}
			// Face the wander direction; the body turns toward it over time
			float diff = Mth.m_14177_(this.wanderTargetYaw - this.tektite.f_20883_);
			if (Math.abs(diff) > 2f) {
				// Only the yaw jumps; the entity's body rotation then turns toward it at the idle
				// rate of 2 degrees per call.
				this.tektite.m_146922_(this.wanderTargetYaw);
				this.tektite.setShuffling(true);
			} else {
				this.tektite.setShuffling(false);
			}
		}
		// When hasTarget is true, TektiteShuffleGoal handles rotation

		if (this.ticksInState >= this.idleWaitTicks) {
			// Only hop once the body has caught up with the yaw, OR timed out waiting
			float facingDiff = Math.abs(Mth.m_14177_(this.tektite.m_146908_() - this.tektite.f_20883_));
			boolean facingReady = facingDiff < 10f;
			// Forces the hop once the wait has run over by IDLE_MAX_WANDER (60) ticks, so a body
			// that never lines up cannot stall the cycle.
			boolean forcedByTimeout = this.ticksInState >= this.idleWaitTicks + IDLE_MAX_WANDER;

			if (facingReady || forcedByTimeout) {
				this.ticksInState = 0;
				this.tektite.setAnimState(TektiteEntity.STATE_WINDUP);
				this.tektite.setShuffling(false);
			}
		}
	}

	private void tickWindup() {
		this.tektite.m_21573_().m_26573_();
		// Stay stationary during crouch
		this.tektite.m_20256_(Vec3.f_82478_);

		if (this.ticksInState >= WINDUP_DURATION) {
			this.ticksInState = 0;
			this.tektite.setAnimState(TektiteEntity.STATE_AIRBORNE);
			// Resets the per-hop contact guard at the moment of launch.
			this.tektite.setHasHitThisHop(false);

			// Launch velocity: random hops when no target, faster hops when chasing
			float yawRad = (float) Math.toRadians(this.tektite.m_146908_());
			double forwardX = -Mth.m_14031_(yawRad);
			double forwardZ = Mth.m_14089_(yawRad);

			LivingEntity target = this.tektite.m_5448_();
			boolean chasing = target != null && target.m_6084_();
			double speed = chasing ? HOP_FORWARD_SPEED : RANDOM_HOP_SPEED;
			double upward = chasing ? HOP_UPWARD_SPEED : RANDOM_HOP_UPWARD;

			// Horizontal speed is scaled along the facing; a wander hop goes higher and shorter
			// than a chasing hop.
			this.tektite.m_20334_(forwardX * speed, upward, forwardZ * speed);
			// Marks velocity as changed so it is sent to clients.
			this.tektite.f_19812_ = true;

			// Play jump sound
			this.tektite.m_9236_().m_5594_(null, this.tektite.m_20183_(),
					PelviNexModSounds.TEKTITEJUMP.get(), SoundSource.HOSTILE,
					0.6f, 0.9f + this.tektite.m_217043_().m_188501_() * 0.2f);
		}
	}

	private void tickAirborne() {
		// Transition to landing when touching ground (with a minimum frame count to avoid instant transitions)
		if (this.tektite.m_20096_() && this.ticksInState > 2) {
			this.ticksInState = 0;
			this.tektite.setAnimState(TektiteEntity.STATE_LANDING);
		}
	}

	private void tickLanding() {
		this.tektite.m_21573_().m_26573_();
		if (this.ticksInState >= LANDING_DURATION) {
			this.ticksInState = 0;
			this.idleWaitTicks = calcIdleWait();
			this.tektite.setAnimState(TektiteEntity.STATE_IDLE);
			// Re-pick wander direction so the loop continues
			this.hasPickedWanderDirection = false;
		}
	}

	@Override
	public void m_8041_() {
		this.tektite.setAnimState(TektiteEntity.STATE_IDLE);
		this.tektite.setShuffling(false);
	}
}
