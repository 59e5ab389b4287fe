/*
 * Defines a hopping hostile mob whose movement comes entirely from a four-phase cycle (idle,
 * windup, airborne, landing), stored as a synced integer that TektiteHopGoal advances and this
 * class reads. Normal travel input is thrown away, so only the launch velocity set by the hop goal
 * moves it. Its body turns toward the current yaw at a capped rate, and each tick a leg-tuck value
 * eases toward a limit set by the phase, for rendering. While airborne on the server it scans a
 * box just ahead of itself every other tick and hits at most one creature per hop; the hop goal
 * clears the per-hop flag at each launch.
 */
package pelvinex.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModSounds;

public class TektiteEntity extends Monster {
	// Animation states: 0=idle, 1=windup (bending), 2=airborne (leg tuck), 3=landing
	public static final int STATE_IDLE = 0;
	public static final int STATE_WINDUP = 1;
	public static final int STATE_AIRBORNE = 2;
	public static final int STATE_LANDING = 3;

	/**
	 * Synced values, so the phase and the shuffle flag written by the goals can be read on the
	 * client side as well.
	 */
	private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(TektiteEntity.class,
			EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> SHUFFLING = SynchedEntityData.m_135353_(TektiteEntity.class,
			EntityDataSerializers.f_135035_);

	// Smooth leg retraction/extension progress (0 = fully extended, 1 = fully retracted)
	private float legTuckProgress = 0.0f;
	/**
	 * Holds the value from the previous tick so getLegTuckProgress can blend between ticks.
	 */
	private float prevLegTuckProgress = 0.0f;
	// Prevent multiple collision hits per airborne phase
	private boolean hasHitThisHop = false;

	public TektiteEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(PelviNexModEntities.TEKTITE.get(), world);
	}

	public TektiteEntity(EntityType<TektiteEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 4;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIM_STATE, STATE_IDLE);
		this.f_19804_.m_135372_(SHUFFLING, false);
	}

	public int getAnimState() {
		return this.f_19804_.m_135370_(ANIM_STATE);
	}

	public void setAnimState(int state) {
		this.f_19804_.m_135381_(ANIM_STATE, state);
	}

	public boolean isShuffling() {
		return this.f_19804_.m_135370_(SHUFFLING);
	}

	public void setShuffling(boolean shuffling) {
		this.f_19804_.m_135381_(SHUFFLING, shuffling);
	}

	public boolean hasHitThisHop() {
		return this.hasHitThisHop;
	}

	public void setHasHitThisHop(boolean hit) {
		this.hasHitThisHop = hit;
	}

	/**
	 * Linear blend between the two ticks; for example, prev 0.2, current 0.4 and partialTick 0.5
	 * give 0.3.
	 */
	public float getLegTuckProgress(float partialTick) {
		return Mth.m_14179_(partialTick, this.prevLegTuckProgress, this.legTuckProgress);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The hop goal claims MOVE and JUMP while the shuffle goal claims only LOOK, so both can
		// run at once while idle with a target.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true, true));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(1, new TektiteHopGoal(this));
		this.f_21345_.m_25352_(2, new TektiteShuffleGoal(this));
		this.f_21345_.m_25352_(9, new FloatGoal(this));
	}

	public int m_8085_() {
		return 0;
	}

	// Smooth body rotation toward the current yaw
	@Override
	protected float m_5632_(float yRot, float xRot) {
		// The difference is wrapped to -180..180 so the body takes the shorter way round. Example:
		// yaw 90 and body 60 give a diff of 30, so the body moves to 62 while idle or to 75 in any
		// other phase.
		float diff = Mth.m_14177_(this.m_146908_() - this.f_20883_);
		// Slow smooth turn while idle, faster turn otherwise
		float speed = (this.getAnimState() == TektiteEntity.STATE_IDLE) ? 2f : 15f;
		float rotation = Mth.m_14036_(diff, -speed, speed);
		this.f_20883_ += rotation;
		this.m_5616_(this.f_20883_);
		return xRot;
	}

	// Ignore movement input; hops are driven by the velocity set in the hop goal
	@Override
	public void m_7023_(Vec3 travelVector) {
		// Passing a zero vector means no walking input is ever applied, so the velocity set at
		// launch is what carries each hop.
		super.m_7023_(Vec3.f_82478_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Copied before the update so the old value and the new one bracket this tick for
		// interpolation.
		this.prevLegTuckProgress = this.legTuckProgress;

		// From 0, airborne tucking reaches 1.0 in five ticks, windup stops at 0.3 after three
		// ticks, and extending from 1.0 back to 0 takes seven ticks, clamped at the final step.
		int state = this.getAnimState();
		if (state == STATE_AIRBORNE) {
			// Tuck legs in quickly during airborne phase
			this.legTuckProgress = Math.min(1.0f, this.legTuckProgress + 0.2f);
		} else if (state == STATE_WINDUP) {
			// Partially tuck legs during windup/crouch
			this.legTuckProgress = Math.min(0.3f, this.legTuckProgress + 0.1f);
		} else {
			// Extend legs back out (slower than tucking)
			this.legTuckProgress = Math.max(0.0f, this.legTuckProgress - 0.15f);
		}
	}

	@Override
	public void m_8107_() {
		// The contact check that follows runs only on the server and only on even tick counts,
		// which halves the number of box queries.
		super.m_8107_();
		// Contact damage while airborne: hit the first living entity we collide with during a jump
		if (!this.m_9236_().m_5776_() && this.f_19797_ % 2 == 0 && this.getAnimState() == STATE_AIRBORNE
				&& !this.hasHitThisHop) {
			// Check a box slightly ahead of the tektite in its facing direction
			float yawRad = (float) Math.toRadians(this.m_146908_());
			// Yaw 0 gives an offset of (0, 0.5) and yaw 90 gives (-0.5, 0), so the box shifts half
			// a block forward and then grows by 0.5 on every side.
			double forwardX = -Mth.m_14031_(yawRad) * 0.5;
			double forwardZ = Mth.m_14089_(yawRad) * 0.5;
			List<LivingEntity> nearby = this.m_9236_().m_6443_(LivingEntity.class,
					this.m_20191_().m_82386_(forwardX, 0.0, forwardZ).m_82400_(0.5),
					e -> e != this && e.m_6084_() && !(e instanceof TektiteEntity));
			for (LivingEntity target : nearby) {
				float damage = (float) this.m_21133_(Attributes.f_22281_); // attack damage
				// If the damage call returns false, the loop moves on to the next candidate rather
				// than ending the scan. A hit that lands also applies a 20-tick effect at
				// amplifier 1, hidden from display.
				if (target.m_6469_(this.m_269291_().m_269333_(this), damage)) {
					target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 1, false, false));
					// Knockback away from tektite
					double dx = target.m_20185_() - this.m_20185_();
					double dz = target.m_20189_() - this.m_20189_();
					double dist = Math.sqrt(dx * dx + dz * dz);
					// The knockback call pushes against the direction it is given, so negating the
					// unit vector sends the target away. Example: dx 3 and dz 4 give dist 5 and
					// arguments (-0.6, -0.8). At zero distance no knockback is applied, which
					// avoids dividing by zero.
					if (dist > 0) {
						target.m_147240_(0.4, -dx / dist, -dz / dist);
					}
					// The flag blocks further hits until the next launch, and break stops the scan
					// after one hit that lands.
					this.hasHitThisHop = true;
					break;
				}
			}
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21642_;
	}

	@Override
	public SoundEvent m_7515_() {
		return PelviNexModSounds.TEKTITESHUFFLE.get();
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(PelviNexModSounds.TEKTITEJUMP.get(), 0.15f, 1.0f);
	}

	@Override
	public SoundEvent m_7975_(DamageSource source) {
		return PelviNexModSounds.TEKTITEHURT.get();
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

	public static void init() {
		// Spawning is allowed only where the position can see the sky and the standard monster
		// spawn rules also pass.
		SpawnPlacements.m_21754_(PelviNexModEntities.TEKTITE.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world
						.m_45527_(pos) && Monster.m_219013_(entityType, world, reason, pos, random));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Movement speed is zero because hops, not walking, move the mob. The attack damage of 4
		// is the value the contact hit reads.
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 4);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
