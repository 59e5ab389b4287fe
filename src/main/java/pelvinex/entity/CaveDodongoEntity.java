/*
 * Hostile cave dodongo with a three-part hitbox, an armored front and an attack phase kept in
 * synced entity data that starts at PHASE_IDLE. The wander and look-around goals run only while
 * that phase is idle. lockFacing pins a yaw that the tick override reapplies after every parent
 * update until unlockFacing. Each update moves the head, body and tail parts to offsets rotated by
 * the current yaw and restores their old-position fields. hurtFromPart and direct hits both go
 * through one damage override that deflects frontal blows and boosts rear ones.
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModItems;
import pelvinex.init.PelviNexModSounds;
import pelvinex.procedures.DodongospawnconditionProcedure;

public class CaveDodongoEntity extends Monster {
	/**
	 * Codes stored in ATTACK_PHASE; setAttackPhase accepts any int, and this class only ever
	 * compares against PHASE_IDLE, to gate the idle goals.
	 */
	public static final int PHASE_IDLE = 0;
	public static final int PHASE_CHARGING = 1;
	public static final int PHASE_BREATHING = 2;
	public static final int PHASE_COOLDOWN = 3;

	/**
	 * Synced int key for this class, whose starting value is set in m_8097_; get and set both read
	 * or write it through f_19804_.
	 */
	private static final EntityDataAccessor<Integer> ATTACK_PHASE = SynchedEntityData.m_135353_(CaveDodongoEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Captured by lockFacing and reapplied by the tick override only while facingLocked is true.
	 */
	private float lockedYRot = 0.0F;
	private boolean facingLocked = false;

	// Sub-parts for multipart hitbox
	public final DodongoPartEntity partHead;
	public final DodongoPartEntity partBody;
	public final DodongoPartEntity partTail;
	/**
	 * Fixed order head, body, tail; the id override, getParts and both position loops index this
	 * array, so the order decides which part gets which id.
	 */
	private final DodongoPartEntity[] subEntities;

	// Reusable arrays holding the part positions from before the current tick
	private final double[] savedPartX = new double[3];
	private final double[] savedPartY = new double[3];
	private final double[] savedPartZ = new double[3];

	public CaveDodongoEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is not read; building through the main constructor with the registered type
		// gives this path the same three parts.
		this(PelviNexModEntities.CAVE_DODONGO.get(), world);
	}

	public CaveDodongoEntity(EntityType<CaveDodongoEntity> type, Level world) {
		super(type, world);
		this.m_274367_(1.0F);
		this.f_21364_ = 10;
		this.m_21557_(false);

		// Create sub-parts for multipart hitbox
		this.partHead = new DodongoPartEntity(this, "head", 1.2f, 1.0f);
		this.partBody = new DodongoPartEntity(this, "body", 1.4f, 1.3f);
		this.partTail = new DodongoPartEntity(this, "tail", 1.0f, 1.0f);
		this.subEntities = new DodongoPartEntity[]{this.partHead, this.partBody, this.partTail};
	}

	@Override
	public void m_20234_(int id) {
		// Parts take the ids right after the parent's: a dodongo with id 100 gives head 101, body
		// 102 and tail 103.
		super.m_20234_(id);
		for (int i = 0; i < this.subEntities.length; i++) {
			this.subEntities[i].m_20234_(id + i + 1);
		}
	}

	@Override
	public boolean isMultipartEntity() {
		return true;
	}

	@Override
	public PartEntity<?>[] getParts() {
		return this.subEntities;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ATTACK_PHASE, PHASE_IDLE);
	}

	public int getAttackPhase() {
		return this.f_19804_.m_135370_(ATTACK_PHASE);
	}

	public void setAttackPhase(int phase) {
		this.f_19804_.m_135381_(ATTACK_PHASE, phase);
	}

	/**
	 * Freezes the current yaw as the locked direction, halts pathing and zeroes velocity, so the
	 * dodongo stands still facing one way until unlockFacing.
	 */
	public void lockFacing() {
		this.lockedYRot = this.m_146908_();
		this.facingLocked = true;
		this.m_21573_().m_26573_();
		this.m_20256_(Vec3.f_82478_);
	}

	/**
	 * Only clears the flag; lockedYRot keeps its old value but is ignored until the next
	 * lockFacing overwrites it.
	 */
	public void unlockFacing() {
		this.facingLocked = false;
	}

	public boolean isFacingLocked() {
		return this.facingLocked;
	}

	/**
	 * Returns all living entities within a cone in front of the dodongo.
	 * @param range Maximum distance
	 * @param halfAngleDegrees Half the cone angle (e.g., 30 means a 60-degree cone)
	 */
	public List<LivingEntity> getEntitiesInBreathCone(float range, float halfAngleDegrees) {
		// Candidates come from the bounding box grown by range on every side, so height is limited
		// only by that box; the filter drops the dodongo itself and entities for which m_6084_ is
		// false.
		List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class,
				this.m_20191_().m_82400_(range),
				e -> e != this && e.m_6084_());

		// Get the dodongo's facing direction as a unit vector in the XZ plane
		float yawRad = (float) Math.toRadians(this.m_146908_());
		// Forward is (-sin yaw, cos yaw): yaw 0 faces +z and yaw 90 faces -x, the same direction
		// the head offset uses.
		float forwardX = -Mth.m_14031_(yawRad);
		float forwardZ = Mth.m_14089_(yawRad);
		// Comparing the cosine of each angle with cos(halfAngle) avoids an arccos per target; a
		// half angle of 30 gives about 0.866.
		float cosThreshold = Mth.m_14089_((float) Math.toRadians(halfAngleDegrees));

		targets.removeIf(entity -> {
			double dx = entity.m_20185_() - this.m_20185_();
			double dz = entity.m_20189_() - this.m_20189_();
			double horizontalDist = Math.sqrt(dx * dx + dz * dz);
			// A target at almost the same horizontal spot has no direction, so it is kept rather
			// than divided by near zero.
			if (horizontalDist < 0.001)
				return false;

			// Yaw 0, range 5, half angle 30: a target at dx 1, dz 1 gives dot 0.707, below 0.866,
			// and is dropped; dx 0.5, dz 2 gives 0.97 at distance 2.06 and is kept. The distance
			// test rounds the square search box down to a circle.
			double dot = (dx * forwardX + dz * forwardZ) / horizontalDist;
			return dot < cosThreshold || horizontalDist > range;
		});

		return targets;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Targeting goals (nearest player, then whoever hurt it) and behaviour goals sit in
		// separate selectors, and in each one lower numbers take precedence.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
		this.f_21345_.m_25352_(2, new DodongoFireBreathGoal(this));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0D) {
			@Override
			public boolean m_8036_() {
				// Wandering is blocked in the charging, breathing and cooldown phases, so the
				// dodongo stays put during a breath sequence.
				return CaveDodongoEntity.this.getAttackPhase() == PHASE_IDLE && super.m_8036_();
			}
		});
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this) {
			@Override
			public boolean m_8036_() {
				// Same gate as the stroll, so looking around never turns the head away during an
				// attack phase.
				return CaveDodongoEntity.this.getAttackPhase() == PHASE_IDLE && super.m_8036_();
			}
		});
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// This runs after the parent's update, so any turn made this tick is discarded: every
		// rotation value set here, field copies included, is forced to the locked angle.
		if (this.facingLocked) {
			this.m_146922_(lockedYRot);
			this.f_19859_ = lockedYRot;
			this.m_5616_(lockedYRot);
			this.f_20886_ = lockedYRot;
			this.f_20883_ = lockedYRot;
			this.f_20884_ = lockedYRot;
		}
	}

	@Override
	public void m_8107_() {
		// Save sub-entity positions from before this tick
		for (int i = 0; i < this.subEntities.length; i++) {
			// Read before super, so these hold last tick's spots; the parent's update may move the
			// dodongo, and the parts are moved to match only afterwards.
			this.savedPartX[i] = this.subEntities[i].m_20185_();
			this.savedPartY[i] = this.subEntities[i].m_20186_();
			this.savedPartZ[i] = this.subEntities[i].m_20189_();
		}

		super.m_8107_();

		// Position sub-entities based on the dodongo's current yaw
		float yawRad = this.m_146908_() * ((float) Math.PI / 180F);
		// One sin/cos pair serves every offset, so the parts always line up with the breath cone's
		// forward direction.
		float sinYaw = Mth.m_14031_(yawRad);
		float cosYaw = Mth.m_14089_(yawRad);

		// Head: at the front
		positionPart(this.partHead, -sinYaw * 1.8, 0.2, cosYaw * 1.8);
		// Body: center
		positionPart(this.partBody, 0.0, 0.0, 0.0);
		// Tail: at the back
		positionPart(this.partTail, sinYaw * 2.5, 0.0, -cosYaw * 2.5);

		// Restore previous positions so MC can interpolate correctly between ticks
		for (int i = 0; i < this.subEntities.length; i++) {
			// Yaw 0 example: the head jumps to z+1.8 and the tail to z-2.5 from the parent, and
			// these saved values give each part a last-tick position to blend from.
			this.subEntities[i].f_19854_ = this.savedPartX[i];
			this.subEntities[i].f_19855_ = this.savedPartY[i];
			this.subEntities[i].f_19856_ = this.savedPartZ[i];
			this.subEntities[i].f_19790_ = this.savedPartX[i];
			this.subEntities[i].f_19791_ = this.savedPartY[i];
			this.subEntities[i].f_19792_ = this.savedPartZ[i];
		}
	}

	private void positionPart(DodongoPartEntity part, double offsetX, double offsetY, double offsetZ) {
		// Offsets are in world space and added to the parent's current position; y is not rotated,
		// so the head stays 0.2 above the body at any yaw.
		part.m_6034_(this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ);
	}

	/** Called by sub-parts when damage is forwarded to the parent. */
	public boolean hurtFromPart(DodongoPartEntity part, DamageSource damagesource, float amount) {
		// Part hits go through the full damage override, so the armor angle is measured from the
		// dodongo's centre, not from the part that was struck.
		return this.m_6469_(damagesource, amount);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Drops 1 to 1+looting scales: looting 0 always gives 1, and looting 3 gives 1 to 4 with
		// equal chance.
		int count = 1 + this.f_19796_.m_188503_(1 + looting);
		this.m_19983_(new ItemStack(PelviNexModItems.DODONGO_SCALE.get(), count));
	}

	@Override
	public SoundEvent m_7515_() {
		return PelviNexModSounds.DODONGOSHUFFLE.get();
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// Fixed volume 0.15 and pitch 1.0 for every step, whatever the block.
		this.m_5496_(PelviNexModSounds.DODONGOSTEP.get(), 0.15F, 1.0F);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return PelviNexModSounds.DODONGOHURT.get();
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// This damage type is refused before any other check, so it never reaches the parent.
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		// These damage types skip the directional armor check
		if (damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268448_))
			return super.m_6469_(damagesource, amount);
		// Only hits with a causing entity get the directional check; without one the amount passes
		// to the parent unchanged.
		Entity attacker = damagesource.m_7639_();
		if (attacker != null) {
			// Calculate angle from dodongo to attacker
			double dx = attacker.m_20185_() - this.m_20185_();
			double dz = attacker.m_20189_() - this.m_20189_();
			// atan2(-dx, dz) uses the same yaw convention as facing, 0 toward +z, and Mth wraps
			// the difference to ±180. Facing yaw 0 with the attacker at (0, 5) gives 0 and is
			// blocked; at (0, -5) it gives 180, a rear hit.
			float angleToAttacker = (float) Math.toDegrees(Math.atan2(-dx, dz));
			float dodongoFacing = this.m_146908_();
			float relativeAngle = Mth.m_14177_(angleToAttacker - dodongoFacing);

			// Block attacks from the front (within ~80 degrees of facing direction)
			if (Math.abs(relativeAngle) < 80.0F) {
				// Armor block: bounce effect, no damage
				this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 1.0F, 0.8F);
				// Only living attackers are pushed, with strength 0.3 along the unit line between
				// the two; the dist check avoids dividing by zero when they share a spot.
				if (attacker instanceof LivingEntity livingAttacker) {
					double knockDx = this.m_20185_() - livingAttacker.m_20185_();
					double knockDz = this.m_20189_() - livingAttacker.m_20189_();
					double dist = Math.sqrt(knockDx * knockDx + knockDz * knockDz);
					if (dist > 0.0) {
						livingAttacker.m_147240_(0.3, knockDx / dist, knockDz / dist);
					}
				}
				// Reports no damage, so the sound and the push are the only effects of a frontal
				// hit.
				return false;
			}

			// Bonus damage from behind
			if (Math.abs(relativeAngle) > 100.0F) {
				amount *= 1.5F;
			}
		}
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	public static void init() {
		// Ground spawns checked against a heightmap; whether a spot passes depends only on one
		// value read from pos, never on type, level, reason or random.
		SpawnPlacements.m_21754_(PelviNexModEntities.CAVE_DODONGO.get(),
				SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> DodongospawnconditionProcedure.execute(pos.m_123342_()));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base set and overrides seven attribute values, reassigning the builder
		// after each call.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.1);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 0.8);
		builder = builder.m_22268_(Attributes.f_22282_, 2);
		return builder;
	}
}
