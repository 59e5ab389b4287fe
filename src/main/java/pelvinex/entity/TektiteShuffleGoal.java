package pelvinex.entity;

import java.util.EnumSet;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import pelvinex.init.PelviNexModSounds;

/**
 * Turns the tektite toward its target while it sits idle, and plays stepping sounds as it turns.
 */
public class TektiteShuffleGoal extends Goal {
	private final TektiteEntity tektite;
	private static final float ROTATION_SPEED = 5f;
	private static final int SOUND_INTERVAL = 5; // ticks between stepping sounds

	public TektiteShuffleGoal(TektiteEntity tektite) {
		this.tektite = tektite;
		// Only the LOOK flag is held, so this goal never conflicts with the hop goal's MOVE and
		// JUMP.
		this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// Only shuffle during idle state with a target
		if (this.tektite.getAnimState() != TektiteEntity.STATE_IDLE)
			return false;
		LivingEntity target = this.tektite.m_5448_();
		if (target == null || !target.m_6084_())
			return false;
		// Check if facing needs adjustment (>5 degree deviation)
		double dx = target.m_20185_() - this.tektite.m_20185_();
		double dz = target.m_20189_() - this.tektite.m_20189_();
		// atan2(-dx, dz) in degrees matches the entity's yaw convention; a target straight along
		// +Z gives 0.
		float targetYaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
		float diff = Math.abs(Mth.m_14177_(targetYaw - this.tektite.f_20883_));
		// Within 5 degrees the goal stops, which leaves room for the hop's 10 degree facing check.
		return diff > 5f;
	}

	@Override
	public boolean m_8045_() {
		return m_8036_();
	}

	@Override
	public boolean m_183429_() {
		// Its durations count game ticks, so it asks to be ticked every tick.
		return true;
	}

	private int shuffleSoundTimer = 0;

	@Override
	public void m_8056_() {
		this.tektite.setShuffling(true);
		// Starts at the interval so the first tick plays a sound straight away.
		this.shuffleSoundTimer = SOUND_INTERVAL;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.tektite.m_5448_();
		if (target == null)
			return;

		double dx = target.m_20185_() - this.tektite.m_20185_();
		double dz = target.m_20189_() - this.tektite.m_20189_();
		float targetYaw = (float) Math.toDegrees(Math.atan2(-dx, dz));

		// Set yaw to face the target; the body turns toward it over time
		this.tektite.m_146922_(targetYaw);

		// Play stepping sound every few ticks
		this.shuffleSoundTimer++;
		if (this.shuffleSoundTimer >= SOUND_INTERVAL) {
			this.shuffleSoundTimer = 0;
			this.tektite.m_9236_().m_5594_(null, this.tektite.m_20183_(),
					PelviNexModSounds.TEKTITESHUFFLE.get(), SoundSource.HOSTILE,
					0.3f, 1.0f);
		}
	}

	@Override
	public void m_8041_() {
		this.tektite.setShuffling(false);
	}
}
