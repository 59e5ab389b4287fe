/*
 * Drives a like-like's grab attack on a player. It walks to the target, and once within 2 blocks
 * it holds the player inside its body for 60 ticks, hurting and robbing them every 15 ticks, then
 * spits them out. The engulf state, engulf tick and cooldown live on the like-like, while this
 * goal keeps its own timers and an engulfFinished flag that ends the goal after one grab. The stop
 * method releases a player who is still held.
 */
package pelvinex.entity;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class LikeLikeEngulfGoal extends Goal {

	private final LikeLikeEntity likeLike;
	private Player target;
	private int engulfTimer;
	private int damageTimer;
	private boolean engulfFinished;

	private static final int ENGULF_DURATION = 60;
	private static final int DAMAGE_INTERVAL = 15;
	private static final int COOLDOWN_TICKS = 100;
	private static final double LUNGE_RANGE_SQ = 4.0;

	public LikeLikeEngulfGoal(LikeLikeEntity likeLike) {
		this.likeLike = likeLike;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// Won't start while the like-like's cooldown is above zero, and ignores creative and
		// spectator players.
		if (likeLike.getEngulfCooldown() > 0)
			return false;
		if (likeLike.isEngulfing())
			return false;
		if (!(likeLike.m_5448_() instanceof Player player))
			return false;
		if (!player.m_6084_() || player.m_7500_() || player.m_5833_())
			return false;
		// The target is captured during the start check and held until stop.
		target = player;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (engulfFinished)
			return false;
		if (target == null || !target.m_6084_())
			return false;
		if (target.m_7500_() || target.m_5833_())
			return false;
		if (!likeLike.m_6084_())
			return false;
		// While engulfing, distance no longer matters. While approaching, the player must stay
		// closer than 16 blocks (256 is 16 squared).
		if (likeLike.isEngulfing()) {
			return engulfTimer > 0;
		}
		return likeLike.m_20280_(target) < 256.0;
	}

	@Override
	public boolean m_183429_() {
		// Its durations count game ticks, so it asks to be ticked every tick.
		return true;
	}

	@Override
	public void m_8056_() {
		engulfTimer = 0;
		damageTimer = 0;
		engulfFinished = false;
	}

	@Override
	public void m_8041_() {
		if (likeLike.isEngulfing()) {
			releasePlayer();
		}
		target = null;
		likeLike.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (target == null || engulfFinished) return;

		if (likeLike.isEngulfing()) {
			tickEngulf();
		} else {
			tickApproach();
		}
	}

	private void tickApproach() {
		Player t = target;
		if (t == null || !t.m_6084_()) return;

		likeLike.m_21563_().m_24960_(t, 30.0f, 30.0f);
		likeLike.m_21573_().m_5624_(t, 1.0);

		double distSq = likeLike.m_20280_(t);
		// 4 is 2 squared, so the lunge starts within 2 blocks.
		if (distSq <= LUNGE_RANGE_SQ) {
			beginEngulf();
		}
	}

	private void beginEngulf() {
		likeLike.setEngulfing(true);
		likeLike.setEngulfTick(0);
		engulfTimer = ENGULF_DURATION;
		damageTimer = 0;
		likeLike.m_21573_().m_26573_();
		likeLike.m_9236_().m_5594_(null, likeLike.m_20183_(), SoundEvents.f_12384_, SoundSource.HOSTILE, 1.0F, 0.8F);

		// Both effects last 10 ticks longer than the 60-tick hold; release removes them early.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ENGULF_DURATION + 10, 255, false, false));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, ENGULF_DURATION + 10, 2, false, false));
	}

	private void tickEngulf() {
		engulfTimer--;
		// The engulf tick counts up from 1 to 60 as the timer counts down.
		likeLike.setEngulfTick(ENGULF_DURATION - engulfTimer);

		// Hold the player inside the body while engulfed
		Player t = target;
		if (t != null && t.m_6084_()) {
			// Moving the player and zeroing their velocity every tick keeps them pinned to the
			// like-like's position.
			t.m_6021_(likeLike.m_20185_(), likeLike.m_20186_(), likeLike.m_20189_());
			t.m_20334_(0.0, 0.0, 0.0);
			t.f_19864_ = true;

			damageTimer++;
			// damageTimer reaches 15 at engulf ticks 15, 30, 45 and 60, giving four steal-and-hurt
			// rounds per hold.
			if (damageTimer >= DAMAGE_INTERVAL) {
				damageTimer = 0;
				likeLike.tryStealRandomItem(t);
				t.m_6469_(likeLike.m_269291_().m_269333_(likeLike), 1.0F);
			}
		}

		// The 100-tick cooldown is handed to the like-like. The flag ends this goal even though
		// the target is still valid.
		if (engulfTimer <= 0) {
			releasePlayer();
			likeLike.setEngulfCooldown(COOLDOWN_TICKS);
			engulfFinished = true;
		}
	}

	private void releasePlayer() {
		likeLike.setEngulfing(false);
		likeLike.setEngulfTick(0);
		// A dead or missing target still has the engulf state cleared, just without the push or
		// sound.
		if (target != null && target.m_6084_()) {
			target.m_21195_(MobEffects.f_19597_);
			target.m_21195_(MobEffects.f_19599_);
			// Spit the player out in a random horizontal direction
			double angle = likeLike.m_217043_().m_188500_() * Math.PI * 2;
			// A push of 0.5 horizontally in a random direction plus 0.2 upward.
			target.m_5997_(Math.cos(angle) * 0.5, 0.2, Math.sin(angle) * 0.5);
			likeLike.m_9236_().m_5594_(null, likeLike.m_20183_(), SoundEvents.f_12388_, SoundSource.HOSTILE, 1.0F, 0.6F);
		}
	}
}
