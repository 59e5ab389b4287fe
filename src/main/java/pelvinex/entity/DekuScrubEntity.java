/*
 * Defines a ranged monster that shoots nuts at players while above ground and hides underground
 * when its burrow goal tells it to. Two synced flags, burrowed and hesitating, are kept in the
 * entity data so server and client agree on them. Each tick turns the burrowed flag into a
 * progress value from 0 to 1, which getBurrowProgress blends across the frame. The burrowed flag
 * also gates the ranged attack goal, the attack itself and which damage gets through, and it is
 * saved and loaded. Natural spawns are placed on the ground and approved by a separate condition
 * procedure.
 */
package pelvinex.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModSounds;
import pelvinex.procedures.DekuScrubNaturalEntitySpawningConditionProcedure;

public class DekuScrubEntity extends Monster implements RangedAttackMob {

	/**
	 * Synced flags that are read and written only through the accessors below; both start false.
	 */
	private static final EntityDataAccessor<Boolean> DATA_BURROWED =
			SynchedEntityData.m_135353_(DekuScrubEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DATA_HESITATING =
			SynchedEntityData.m_135353_(DekuScrubEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Progress runs from 0 (above ground) to 1 (fully burrowed). The previous tick's value is kept
	 * so rendering can blend between ticks. Neither value is saved; loading sets both to 1 for a
	 * burrowed scrub.
	 */
	private float burrowProgress = 0.0F;
	private float prevBurrowProgress = 0.0F;

	/**
	 * Burrowing takes three ticks (0, 0.33, 0.67, 1.0) and emerging takes ten ticks at 0.1 each,
	 * so the scrub ducks quickly and rises slowly.
	 */
	private static final float BURROW_SPEED = 1.0F / 3.0F;
	private static final float EMERGE_SPEED = 0.1F;

	/**
	 * The packet's contents are not used; the entity type is looked up from the registry instead.
	 */
	public DekuScrubEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(PelviNexModEntities.DEKU_SCRUB.get(), world);
	}

	public DekuScrubEntity(EntityType<DekuScrubEntity> type, Level world) {
		super(type, world);
		m_274367_(0.0F);
		f_21364_ = 0;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_BURROWED, false);
		this.f_19804_.m_135372_(DATA_HESITATING, false);
	}

	public boolean isBurrowed() {
		return this.f_19804_.m_135370_(DATA_BURROWED);
	}

	public void setBurrowed(boolean burrowed) {
		this.f_19804_.m_135381_(DATA_BURROWED, burrowed);
	}

	public boolean isHesitating() {
		return this.f_19804_.m_135370_(DATA_HESITATING);
	}

	public void setHesitating(boolean hesitating) {
		this.f_19804_.m_135381_(DATA_HESITATING, hesitating);
	}

	/**
	 * Blends last tick's progress and this tick's progress by partialTick. For example, previous
	 * 0.33, current 0.67 and partialTick 0.5 give 0.5.
	 */
	public float getBurrowProgress(float partialTick) {
		return Mth.m_14179_(partialTick, prevBurrowProgress, burrowProgress);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Saving the old value before updating keeps the blend range exactly one tick wide.
		prevBurrowProgress = burrowProgress;
		if (isBurrowed()) {
			burrowProgress = Math.min(1.0F, burrowProgress + BURROW_SPEED);
		} else {
			burrowProgress = Math.max(0.0F, burrowProgress - EMERGE_SPEED);

			// Occasional client-side particles while above ground
			if (m_9236_().m_5776_() && this.f_19796_.m_188503_(5) == 0) {
				// Particles start within 0.4 blocks horizontally and 0.3 to 0.8 blocks above the
				// scrub's position, then drift slowly down.
				m_9236_().m_7106_(ParticleTypes.f_123749_,
						m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.8,
						m_20186_() + 0.3 + this.f_19796_.m_188500_() * 0.5,
						m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.8,
						0, -0.02, 0);
			}
		}
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses the Forge spawning packet, which pairs with the packet constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Target goals come in this order: players first, then whatever hurts the scrub.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true, true));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, true, true));
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		// The burrow goal has the lowest priority number, so it ranks ahead of the ranged attack.
		this.f_21345_.m_25352_(0, new DekuScrubBurrowGoal(this));
		// The attack goal refuses to start or keep going while the scrub is burrowed. Continuing
		// re-runs the full start check instead of the parent's continuation check.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.25, 60, 10.0f) {
			@Override
			public boolean m_8036_() {
				return !isBurrowed() && super.m_8036_();
			}
			@Override
			public boolean m_8045_() {
				return !isBurrowed() && m_8036_();
			}
		});
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return PelviNexModSounds.DEKUSHUFFLE.get();
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(PelviNexModSounds.DEKUSHUFFLE.get(), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return PelviNexModSounds.DEKUHURT.get();
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

	/**
	 * Order matters here. The always-lethal and always-refused checks come before the burrow
	 * check, so a burrowed scrub still dies to the first three types and stays immune to the next
	 * two.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// These damage types are always lethal
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return super.m_6469_(damagesource, 999);
		if (damagesource.m_276093_(DamageTypes.f_268468_))
			return super.m_6469_(damagesource, 999);
		if (damagesource.m_276093_(DamageTypes.f_268546_))
			return super.m_6469_(damagesource, 999);
		// These two types are refused whether or not the scrub is burrowed.
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268585_))
			return false;
		// While burrowed only these two damage types get through
		if (isBurrowed() && !damagesource.m_276093_(DamageTypes.f_268724_) && !damagesource.m_276093_(DamageTypes.f_286979_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6504_(LivingEntity target, float flval) {
		// Repeats the burrow check so no nut is fired underground, whoever makes the call;
		// creating and aiming the nut is left to DekuNutEntity.shoot.
		if (isBurrowed()) return;

		DekuNutEntity.shoot(this, target);
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only the burrowed flag is saved; the hesitating flag and the progress values are not.
		tag.m_128379_("Burrowed", isBurrowed());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A missing key leaves the flag at its default of false. A burrowed scrub is snapped fully
		// underground so it doesn't replay the burrow animation after loading.
		if (tag.m_128441_("Burrowed")) {
			setBurrowed(tag.m_128471_("Burrowed"));
			if (isBurrowed()) {
				burrowProgress = 1.0F;
				prevBurrowProgress = 1.0F;
			}
		}
	}

	/**
	 * Reads DEKU_SCRUB.get(), so it must run after the entity type is registered. The placement
	 * predicate passes the candidate block coordinates to the spawning procedure and returns its
	 * answer.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(PelviNexModEntities.DEKU_SCRUB.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return DekuScrubNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the shared mob attribute set and overrides six base values.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 8);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 0.9);
		return builder;
	}
}
