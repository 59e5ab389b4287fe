/*
 * A rooted hostile plant mob that keeps its burrowed flag, sweeping flag and sweep keyframe in
 * three synced data values, so the goals set them and clients read them. Each tick, it pins the
 * mob to an anchor block captured on the first tick and steps a local burrow progress toward 1 or
 * 0. The melee goal waits until that progress reaches 0, and the sweep goal checks it through
 * getBurrowProgress before starting. Damage is filtered by type and by burrow state. The burrow
 * flag and the anchor are saved and restored with the entity.
 */
package pelvinex.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModSounds;
import pelvinex.procedures.DekuScrubNaturalEntitySpawningConditionProcedure;

public class DekuBabaEntity extends Monster {

	// === SYNCED DATA ===
	private static final EntityDataAccessor<Boolean> DATA_BURROWED = SynchedEntityData
			.m_135353_(DekuBabaEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DATA_SWEEPING = SynchedEntityData
			.m_135353_(DekuBabaEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Written by the sweep goal only on its keyframe ticks 1, 5, 10 and 15, and reset to 0 when
	 * the sweep starts or stops.
	 */
	private static final EntityDataAccessor<Integer> DATA_SWEEP_TICK = SynchedEntityData
			.m_135353_(DekuBabaEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Local and unsynced; each side steps it from the synced burrow flag during its own tick, so
	 * clients can animate without receiving it.
	 */
	private float burrowProgress = 1.0f; // 1.0 = fully underground, 0.0 = fully emerged
	/**
	 * Holds the previous tick's value so getBurrowProgress can interpolate between frames.
	 */
	private float prevBurrowProgress = 1.0f;
	/**
	 * From fully emerged, 0.2 per tick reaches 1.0 in 5 ticks, while emerging at 0.1 per tick
	 * takes 10 ticks.
	 */
	private static final float BURROW_SPEED = 0.2f; // Faster burrow
	private static final float EMERGE_SPEED = 0.1f; // Slower emerge

	/**
	 * Null until the first tick or until it is loaded from saved data; a loaded anchor wins
	 * because the first-tick capture only fills a null.
	 */
	private BlockPos anchorPos;
	private int biteSoundCooldown = 0;
	/**
	 * Starts true to match the initial burrowed flag, so the first emergence after spawning still
	 * plays the grow sound.
	 */
	private boolean wasBurrowed = true;

	public DekuBabaEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(PelviNexModEntities.DEKU_BABA.get(), world);
	}

	public DekuBabaEntity(EntityType<DekuBabaEntity> type, Level world) {
		super(type, world);
		m_274367_(0.0F); // Cannot step up blocks
		f_21364_ = 3;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_BURROWED, true); // Start burrowed
		this.f_19804_.m_135372_(DATA_SWEEPING, false);
		this.f_19804_.m_135372_(DATA_SWEEP_TICK, 0);
	}

	// === BURROW STATE ===

	public boolean isBurrowed() {
		return this.f_19804_.m_135370_(DATA_BURROWED);
	}

	public void setBurrowed(boolean burrowed) {
		this.f_19804_.m_135381_(DATA_BURROWED, burrowed);
	}

	public float getBurrowProgress(float partialTick) {
		// Linear interpolation: with prev 1.0, current 0.9 and partialTick 0.5, it returns 0.95.
		return Mth.m_14179_(partialTick, prevBurrowProgress, burrowProgress);
	}

	// === SWEEP STATE ===

	public boolean isSweeping() {
		return this.f_19804_.m_135370_(DATA_SWEEPING);
	}

	public void setSweeping(boolean sweeping) {
		this.f_19804_.m_135381_(DATA_SWEEPING, sweeping);
	}

	public int getSweepTick() {
		return this.f_19804_.m_135370_(DATA_SWEEP_TICK);
	}

	public void setSweepTick(int tick) {
		this.f_19804_.m_135381_(DATA_SWEEP_TICK, tick);
	}

	// === TICK ===
	@Override
	public void m_8119_() {
		// Set anchor on first tick
		if (anchorPos == null) {
			// Captured before the parent update so the pin below has a position from the very
			// first tick.
			anchorPos = m_20183_();
		}

		super.m_8119_();

		// Update burrow animation progress
		prevBurrowProgress = burrowProgress;
		// Clamped at both ends: burrowing from 0.9 gives min(1.0, 1.1) = 1.0.
		if (isBurrowed()) {
			// Burrow (fast — disappear quickly to escape combat)
			burrowProgress = Math.min(1.0f, burrowProgress + BURROW_SPEED);
		} else {
			// Emerge (slow — come up gradually for the bite)
			burrowProgress = Math.max(0.0f, burrowProgress - EMERGE_SPEED);
		}

		// Anchor in place
		if (anchorPos != null) {
			// Moves the mob back to the anchor block's centre every tick, undoing any movement
			// from the parent update; together with the zeroed travel input and the empty
			// knockback handler, this keeps the mob fixed.
			m_6034_(anchorPos.m_123341_() + 0.5, anchorPos.m_123342_(), anchorPos.m_123343_() + 0.5);
		}

		// Play emerge sound once when coming up
		if (!m_9236_().m_5776_()) {
			boolean currentlyBurrowed = isBurrowed();
			if (wasBurrowed && !currentlyBurrowed) {
				m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), PelviNexModSounds.DEKUBABAGROW.get(),
						SoundSource.HOSTILE, 1.0f, 1.0f);
			}
			wasBurrowed = currentlyBurrowed;

			// Bite sound cooldown while emerged
			if (!currentlyBurrowed) {
				// While emerged, the bite sound plays, then the counter runs down for 4 ticks, so
				// the sound repeats every 5 ticks; burrowing does not reset the counter.
				if (biteSoundCooldown <= 0) {
					m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), PelviNexModSounds.DEKUBABABITE.get(),
							SoundSource.HOSTILE, 0.6f, 1.0f);
					biteSoundCooldown = 4; // Lower = faster biting
				} else {
					biteSoundCooldown--;
				}
			}
		}
	}

	@Override
	public void m_7023_(Vec3 vec) {
		// Completely stationary
		m_20256_(Vec3.f_82478_);
		// Velocity is zeroed first and the parent receives a zero vector, so neither the input nor
		// leftover momentum moves the body.
		super.m_7023_(Vec3.f_82478_);
	}

	// Deku Babas don't get knocked back
	@Override
	public void m_147240_(double strength, double x, double z) {
		// Stay rooted
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Sends Forge's spawn packet, which pairs with the constructor taking
		// PlayMessages.SpawnEntity.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	// === AI GOALS ===
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Priorities 0 and 1 outrank the melee goal at 2, since lower numbers win when goals
		// conflict.
		this.f_21345_.m_25352_(0, new DekuBabaBurrowGoal(this));
		this.f_21345_.m_25352_(1, new DekuBabaSweepGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0, false) {
			@Override
			public boolean m_8036_() {
				// Starting a bite also needs burrowProgress at exactly 0, which is 10 ticks after
				// a full emerge begins; continuing a bite checks only the flags.
				return !isBurrowed() && !isSweeping() && burrowProgress <= 0.0f && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return !isBurrowed() && !isSweeping() && super.m_8045_();
			}

			@Override
			protected double m_6639_(LivingEntity entity) {
				// Very generous reach — the bite zone is large
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() + 0.5D;
			}
		});
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		// Any living entity except Babas and Scrubs can be targeted; 10 is the random check
		// interval and true requires line of sight.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
				(target) -> !(target instanceof DekuBabaEntity) && !(target instanceof DekuScrubEntity)));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	// === DAMAGE ===
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Instantly lethal sources
		if (damagesource.m_276093_(DamageTypes.f_268631_) || damagesource.m_276093_(DamageTypes.f_268468_)
				|| damagesource.m_276093_(DamageTypes.f_268546_)) {
			// These three types skip every other rule and deal 999, which kills the mob even while
			// it is burrowed.
			return super.m_6469_(damagesource, 999f);
		}

		// Blocked sources
		if (damagesource.m_276093_(DamageTypes.f_268671_)) {
			return false;
		}
		if (damagesource.m_276093_(DamageTypes.f_268585_)) {
			return false;
		}

		// While burrowed only these two damage types get through
		if (isBurrowed()) {
			// While burrowed, any other type is refused by returning false, as if no hit happened.
			if (!damagesource.m_276093_(DamageTypes.f_268724_) && !damagesource.m_276093_(DamageTypes.f_286979_)) {
				return false;
			}
		}

		return super.m_6469_(damagesource, amount);
	}

	// === SOUNDS ===
	@Override
	public SoundEvent m_7515_() {
		return null; // No ambient — Babas are silent until they bite
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return PelviNexModSounds.DEKUHURT.get();
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11988_;
	}

	@Override
	public boolean m_6063_() {
		return false; // Can't be pushed
	}

	// === NBT ===
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Sweep state and burrowProgress are not saved; only the flag, the anchor and the parent's
		// data are.
		tag.m_128379_("Burrowed", isBurrowed());
		// Anchor keys are written only once the anchor is set, so an entity saved before its first
		// tick captures its position again after loading.
		if (anchorPos != null) {
			tag.m_128405_("AnchorX", anchorPos.m_123341_());
			tag.m_128405_("AnchorY", anchorPos.m_123342_());
			tag.m_128405_("AnchorZ", anchorPos.m_123343_());
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("Burrowed")) {
			setBurrowed(tag.m_128471_("Burrowed"));
			// A burrowed load snaps the progress to 1.0; an emerged load keeps the 1.0 default and
			// rises over the next 10 ticks.
			if (isBurrowed()) {
				burrowProgress = 1.0f;
				prevBurrowProgress = 1.0f;
			}
		}
		// Only AnchorX is checked, because the three keys are always written together.
		if (tag.m_128441_("AnchorX")) {
			anchorPos = new BlockPos(tag.m_128451_("AnchorX"), tag.m_128451_("AnchorY"), tag.m_128451_("AnchorZ"));
		}
	}

	public static void init() {
		// Natural spawns are placed on the ground using the no-leaves motion-blocking heightmap,
		// and the decision is passed to the scrub spawning procedure with the block coordinates.
		SpawnPlacements.m_21754_(PelviNexModEntities.DEKU_BABA.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return DekuScrubNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
				});
	}

	// === ATTRIBUTES ===
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0);
		builder = builder.m_22268_(Attributes.f_22276_, 4.0); // 2 hearts
		builder = builder.m_22268_(Attributes.f_22284_, 0.0);
		builder = builder.m_22268_(Attributes.f_22281_, 3.0); // 1.5 hearts per bite
		builder = builder.m_22268_(Attributes.f_22277_, 6.0); // scent range
		builder = builder.m_22268_(Attributes.f_22278_, 1.0);
		return builder;
	}
}
