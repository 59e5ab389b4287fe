/*
 * Runs the cave dodongo's fire-breath attack as a timed cycle: charging for 40 ticks, breathing
 * for 60 and cooldown for 20. The current phase is stored on the dodongo itself. Starting moves it
 * from idle to charging, each tick dispatches on it, and each phase handler advances it and resets
 * the shared tick counter. Continuation only asks whether the phase is idle, so once started the
 * cycle runs to the end even if the target dies or leaves. Stopping returns the phase to idle and
 * unlocks facing.
 */
package pelvinex.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import pelvinex.init.PelviNexModSounds;

public class DodongoFireBreathGoal extends Goal {

	private final CaveDodongoEntity dodongo;
	/**
	 * Counts ticks within the current phase. It is zeroed on every phase change, so each handler
	 * compares it against its own duration.
	 */
	private int ticksInPhase = 0;

	private static final int CHARGE_DURATION = 40;
	private static final int BREATH_DURATION = 60;
	private static final int COOLDOWN_DURATION = 20;

	private static final float BREATH_RANGE = 7.0F;
	private static final float BREATH_HALF_ANGLE = 30.0F;
	private static final float BREATH_DAMAGE_PER_TICK = 3.0F;
	private static final int FIRE_SECONDS = 3;

	public DodongoFireBreathGoal(CaveDodongoEntity dodongo) {
		this.dodongo = dodongo;
		// Claims movement only; the dodongo is held still by tick instead.
		this.m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = dodongo.m_5448_();
		if (target == null || !target.m_6084_()) return false;
		if (dodongo.getAttackPhase() != CaveDodongoEntity.PHASE_IDLE) return false;
		double distSq = dodongo.m_20280_(target);
		// 81 is 9 squared, so the target must be closer than 9 blocks and pass the dodongo's
		// sensing check.
		return distSq < 81.0 && dodongo.m_21574_().m_148306_(target);
	}

	@Override
	public boolean m_8045_() {
		// Ends only when a phase handler sets the phase back to idle.
		return dodongo.getAttackPhase() != CaveDodongoEntity.PHASE_IDLE;
	}

	@Override
	public boolean m_183429_() {
		// Its durations count game ticks, so it asks to be ticked every tick.
		return true;
	}

	@Override
	public void m_8056_() {
		ticksInPhase = 0;
		dodongo.setAttackPhase(CaveDodongoEntity.PHASE_CHARGING);
		dodongo.m_9236_().m_5594_(null, dodongo.m_20183_(),
				PelviNexModSounds.DODONGOINHALE.get(), SoundSource.HOSTILE, 1.5F, 1.0F);
	}

	@Override
	public void m_8037_() {
		ticksInPhase++;
		int phase = dodongo.getAttackPhase();

		// Navigation is stopped and velocity zeroed on every tick of every phase, so the dodongo
		// stands still for the whole cycle.
		dodongo.m_21573_().m_26573_();
		dodongo.m_20256_(Vec3.f_82478_);

		// 1 = charging, 2 = breathing, 3 = cooldown
		switch (phase) {
			case CaveDodongoEntity.PHASE_CHARGING -> tickCharging();
			case CaveDodongoEntity.PHASE_BREATHING -> tickBreathing();
			case CaveDodongoEntity.PHASE_COOLDOWN -> tickCooldown();
		}
	}

	private void tickCharging() {
		LivingEntity target = dodongo.m_5448_();

		// Track the target for the first half, then lock the facing for the breath
		if (ticksInPhase <= CHARGE_DURATION / 2) {
			if (target != null) {
				dodongo.m_21563_().m_24960_(target, 30.0F, 30.0F);
			}
		} else if (!dodongo.isFacingLocked()) {
			if (target != null) {
				double dx = target.m_20185_() - dodongo.m_20185_();
				double dz = target.m_20189_() - dodongo.m_20189_();
				// Yaw comes from atan2(-dx, dz): a target straight along +z gives 0 degrees, and
				// one along +x gives -90 degrees.
				float targetYaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
				dodongo.m_146922_(targetYaw);
				dodongo.m_5616_(targetYaw);
				dodongo.f_20883_ = targetYaw;
			}
			dodongo.lockFacing();
		}

		// Particles drawn in toward the mouth while inhaling
		if (dodongo.m_9236_() instanceof ServerLevel serverLevel && ticksInPhase % 2 == 0) {
			float yawRad = (float) Math.toRadians(dodongo.m_146908_());
			// The forward vector (-sin yaw, cos yaw) matches the yaw formula above; at yaw 0 it is
			// (0, 1).
			float forwardX = -Mth.m_14031_(yawRad);
			float forwardZ = Mth.m_14089_(yawRad);

			double mouthX = dodongo.m_20185_() + forwardX * 1.2;
			double mouthY = dodongo.m_20186_() + dodongo.m_20192_() * 0.8;
			double mouthZ = dodongo.m_20189_() + forwardZ * 1.2;

			for (int i = 0; i < 3; i++) {
				float angle = dodongo.m_217043_().m_188501_() * (float)(Math.PI * 2);
				// On each even tick, each of the three particles starts 2 to 3.5 blocks from the
				// mouth on a random circle, within 0.6 blocks up or down.
				float spawnDist = 2.0F + dodongo.m_217043_().m_188501_() * 1.5F;
				double spawnX = mouthX + Math.cos(angle) * spawnDist;
				double spawnY = mouthY + (dodongo.m_217043_().m_188501_() - 0.5F) * 1.2;
				double spawnZ = mouthZ + Math.sin(angle) * spawnDist;

				double velX = mouthX - spawnX;
				double velY = mouthY - spawnY;
				double velZ = mouthZ - spawnZ;

				// With a count of 0, the three deltas act as a motion direction scaled by the last
				// value, so each particle moves toward the mouth.
				serverLevel.m_8767_(ParticleTypes.f_123796_,
						spawnX, spawnY, spawnZ,
						0, velX, velY, velZ, 0.06);
			}
		}

		// Tick 40 hands over to breathing with a fresh counter.
		if (ticksInPhase >= CHARGE_DURATION) {
			ticksInPhase = 0;
			dodongo.setAttackPhase(CaveDodongoEntity.PHASE_BREATHING);
			dodongo.m_9236_().m_5594_(null, dodongo.m_20183_(),
					SoundEvents.f_11705_, SoundSource.HOSTILE, 2.0F, 0.5F);
		}
	}

	private void tickBreathing() {
		// Damage and fire are applied only when the level is not client-side.
		if (!dodongo.m_9236_().m_5776_()) {
			List<LivingEntity> targets = dodongo.getEntitiesInBreathCone(BREATH_RANGE, BREATH_HALF_ANGLE);
			for (LivingEntity target : targets) {
				// Damage lands every 5 ticks, 12 hits over the 60-tick breath, while fire is
				// refreshed every tick; each hit clears the invulnerable ticks the last one set.
				if (ticksInPhase % 5 == 0) {
					target.f_19802_ = 0;
					target.m_6469_(dodongo.m_269291_().m_269333_(dodongo), BREATH_DAMAGE_PER_TICK);
				}
				target.m_20254_(FIRE_SECONDS);
			}
		}

		if (dodongo.m_9236_() instanceof ServerLevel serverLevel) {
			float yawRad = (float) Math.toRadians(dodongo.m_146908_());
			float forwardX = -Mth.m_14031_(yawRad);
			float forwardZ = Mth.m_14089_(yawRad);

			double mouthX = dodongo.m_20185_() + forwardX * 1.0;
			double mouthY = dodongo.m_20186_() + dodongo.m_20192_() * 0.8;
			double mouthZ = dodongo.m_20189_() + forwardZ * 1.0;

			for (int i = 0; i < 3; i++) {
				// A spread between -0.25 and 0.25 is applied along the perpendicular (-forwardZ,
				// forwardX), fanning the flames sideways around the forward line.
				float spreadAngle = (dodongo.m_217043_().m_188501_() - 0.5F) * 0.5F;
				double velX = forwardX + (-forwardZ * spreadAngle);
				double velY = (dodongo.m_217043_().m_188501_() - 0.5F) * 0.1;
				double velZ = forwardZ + (forwardX * spreadAngle);
				float speed = 0.2F + dodongo.m_217043_().m_188501_() * 0.25F;
				serverLevel.m_8767_(ParticleTypes.f_123744_,
						mouthX, mouthY, mouthZ,
						0, velX, velY, velZ, speed);
			}

			// Every third tick, one extra particle leaves slightly above the mouth with a small
			// upward drift.
			if (ticksInPhase % 3 == 0) {
				float spreadAngle = (dodongo.m_217043_().m_188501_() - 0.5F) * 0.4F;
				double velX = forwardX + (-forwardZ * spreadAngle);
				double velZ = forwardZ + (forwardX * spreadAngle);
				serverLevel.m_8767_(ParticleTypes.f_123755_,
						mouthX, mouthY + 0.1, mouthZ,
						0, velX, 0.05, velZ, 0.3);
			}

			// The sound plays at ticks 20, 40 and 60.
			if (ticksInPhase % 20 == 0) {
				dodongo.m_9236_().m_5594_(null, dodongo.m_20183_(),
						SoundEvents.f_11936_, SoundSource.HOSTILE, 2.0F, 0.8F);
			}
		}

		// Facing unlocks when breathing ends, so the dodongo can turn again during cooldown.
		if (ticksInPhase >= BREATH_DURATION) {
			ticksInPhase = 0;
			dodongo.setAttackPhase(CaveDodongoEntity.PHASE_COOLDOWN);
			dodongo.unlockFacing();
		}
	}

	private void tickCooldown() {
		if (dodongo.m_9236_() instanceof ServerLevel serverLevel && ticksInPhase % 3 == 0) {
			float yawRad = (float) Math.toRadians(dodongo.m_146908_());
			float forwardX = -Mth.m_14031_(yawRad);
			float forwardZ = Mth.m_14089_(yawRad);
			double mouthX = dodongo.m_20185_() + forwardX * 1.2;
			double mouthY = dodongo.m_20186_() + dodongo.m_20192_() * 0.8;
			double mouthZ = dodongo.m_20189_() + forwardZ * 1.2;
			// A count of 1 spawns one particle scattered by the 0.1, 0.05 and 0.1 offsets.
			serverLevel.m_8767_(ParticleTypes.f_123755_,
					mouthX, mouthY, mouthZ, 1, 0.1, 0.05, 0.1, 0.01);
		}

		// Returning to idle makes continuation fail, which leads to the stop method below.
		if (ticksInPhase >= COOLDOWN_DURATION) {
			ticksInPhase = 0;
			dodongo.setAttackPhase(CaveDodongoEntity.PHASE_IDLE);
		}
	}

	@Override
	public void m_8041_() {
		ticksInPhase = 0;
		dodongo.setAttackPhase(CaveDodongoEntity.PHASE_IDLE);
		dodongo.unlockFacing();
	}
}
