/*
 * Defines a hostile mob that counts, per player UUID, consecutive checks in which that player
 * looks at it from nearby. When one count reaches GAZE_THRESHOLD, it screams at that player: it
 * plays a sound, applies three effects to the player and one to itself, and targets that player. A
 * screaming timer and a cooldown then pause gaze tracking. Two synced flags expose the state:
 * tensing while any count is building, and screaming for the duration of the scream. It also adds
 * an effect on successful melee hits and refuses two damage types.
 */
package pelvinex.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModSounds;

public class RedeadEntity extends Monster {

    /**
     * Synced flag that stays true for SCREAM_DURATION calls of m_8107_ after a scream starts.
     */
    private static final EntityDataAccessor<Boolean> DATA_SCREAMING =
            SynchedEntityData.m_135353_(RedeadEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Synced flag that is true while at least one player has a nonzero gaze count.
     */
    private static final EntityDataAccessor<Boolean> DATA_TENSING =
            SynchedEntityData.m_135353_(RedeadEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Counted in calls of m_8107_ with m_5776_ false; gaze tracking is skipped while it is above
     * 0.
     */
    private int screamCooldown = 0;
    private static final int SCREAM_COOLDOWN_TICKS = 140;
    /**
     * Used as the distance by which the bounding box is grown when searching for players.
     */
    private static final double SCREAM_RANGE = 10.0;
    private static final int SCREAM_DURATION = 15;
    /**
     * Counts must be consecutive: a check that finds the player not staring removes the entry
     * entirely.
     */
    private static final int GAZE_THRESHOLD = 9;

    private int screamTicks = 0;
    /**
     * Keyed by player UUID; an entry survives only while that player is found staring on every
     * pass.
     */
    private final HashMap<UUID, Integer> gazeBuildup = new HashMap<>();

    public RedeadEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(PelviNexModEntities.REDEAD.get(), world);
    }

    public RedeadEntity(EntityType<RedeadEntity> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.f_21364_ = 0;
        this.m_21557_(false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SCREAMING, false);
        this.f_19804_.m_135372_(DATA_TENSING, false);
    }

    public boolean isScreaming() {
        return this.f_19804_.m_135370_(DATA_SCREAMING);
    }

    public void setScreaming(boolean screaming) {
        this.f_19804_.m_135381_(DATA_SCREAMING, screaming);
    }

    public boolean isTensing() {
        return this.f_19804_.m_135370_(DATA_TENSING);
    }

    public void setTensing(boolean tensing) {
        this.f_19804_.m_135381_(DATA_TENSING, tensing);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, ServerPlayer.class, true, false));

        // Anonymous subclass whose m_6639_ returns this mob's m_20205_ squared plus the target's
        // m_20205_, with the target's value not squared; if both return 0.6, the result is 0.36 +
        // 0.6 = 0.96.
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 0.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });

        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.35));
        this.f_21346_.m_25352_(6, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new FloatGoal(this));
    }

    /**
     * Rejects players for which m_5833_ is true or when m_20280_ exceeds 100. It then compares the
     * player's normalized view vector with the normalized direction from the player's eye position
     * to this mob's eye position.
     */
    private boolean isBeingStaredAt(Player player) {
        if (player.m_5833_()) return false;
        if (this.m_20280_(player) > 100.0) return false;

        Vec3 viewVector = player.m_20252_(1.0F).m_82541_();
        Vec3 toRedead = new Vec3(
                this.m_20185_() - player.m_20185_(),
                this.m_20188_() - player.m_20188_(),
                this.m_20189_() - player.m_20189_()
        );

        double dist = toRedead.m_82553_();
        double dot = viewVector.m_82526_(toRedead.m_82541_());

        // The cone narrows with distance: at dist 5 the dot must exceed 0.993, and at dist 1 it
        // must exceed 0.965. m_142582_ runs only after the angle test passes.
        return dot > (1.0 - 0.035 / dist) && player.m_142582_(this);
    }

    @Override
    public void m_8107_() {
        // Burn in daylight
        if (this.m_21527_()) {
            this.m_20254_(8);
        }

        // The daylight check runs before super, and all scream logic runs after it.
        super.m_8107_();

        // All timer and gaze bookkeeping below runs only when m_5776_ returns false.
        if (!this.m_9236_().m_5776_()) {
            if (screamCooldown > 0) {
                screamCooldown--;
            }

            // Screaming tick-down
            if (screamTicks > 0) {
                screamTicks--;
                // The flag clears on the call that brings screamTicks to 0, so it stays true for
                // SCREAM_DURATION calls.
                if (screamTicks <= 0) {
                    this.setScreaming(false);
                }
            }

            // Gaze scream check — track how long each player stares
            if (screamCooldown <= 0 && screamTicks <= 0) {
                // Only living players for which m_7500_ and m_5833_ are false are considered.
                List<Player> nearby = this.m_9236_().m_6443_(Player.class,
                        this.m_20191_().m_82400_(SCREAM_RANGE),
                        p -> p.m_6084_() && !p.m_7500_() && !p.m_5833_());

                Set<UUID> currentlyStaring = new HashSet<>();
                Player screamTarget = null;

                for (Player player : nearby) {
                    if (isBeingStaredAt(player)) {
                        UUID pid = player.m_20148_();
                        currentlyStaring.add(pid);
                        // For example, a player found staring on nine consecutive passes reaches 9
                        // and triggers the scream. The break skips the remaining players, but the
                        // map is cleared on a scream anyway.
                        int ticks = gazeBuildup.getOrDefault(pid, 0) + 1;
                        gazeBuildup.put(pid, ticks);
                        if (ticks >= GAZE_THRESHOLD) {
                            screamTarget = player;
                            break;
                        }
                    }
                }

                // Clear gaze buildup for players no longer looking
                gazeBuildup.keySet().removeIf(uuid -> !currentlyStaring.contains(uuid));

                // Update tensing visual — something is building up to scream
                this.setTensing(!gazeBuildup.isEmpty());

                if (screamTarget != null) {
                    this.setScreaming(true);
                    // Resets the tensing flag that was just set from the non-empty map, since the
                    // scream replaces it.
                    this.setTensing(false);
                    screamTicks = SCREAM_DURATION;
                    // Because the cooldown (140) outlasts the scream (15), gaze tracking resumes
                    // only after the cooldown reaches 0.
                    screamCooldown = SCREAM_COOLDOWN_TICKS;
                    gazeBuildup.clear();

                    this.m_9236_().m_5594_(null, this.m_20183_(),
                            PelviNexModSounds.REDEADSCREAM.get(), SoundSource.HOSTILE, 1.5f, 1.0f);

                    // Each effect on the target lasts 80 ticks, with amplifiers 10, 0 and 3.
                    screamTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 10, false, false));
                    screamTarget.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, true));
                    screamTarget.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 80, 3, false, false));

                    this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 1, false, false));

                    // The mob targets the player who triggered the scream, so its melee goal
                    // follows that player.
                    this.m_6710_(screamTarget);
                }
            } else if (screamCooldown > 0 || screamTicks > 0) {
                // Clean up gaze buildup while screaming or on cooldown
                if (!gazeBuildup.isEmpty()) {
                    // Clears leftover counts once, so a scream or cooldown always restarts every
                    // player's count from 0.
                    gazeBuildup.clear();
                    this.setTensing(false);
                }
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // The extra effect applies only when super reports a hit and the target is a LivingEntity.
        if (hit && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 2, false, true));
        }
        return hit;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public SoundEvent m_7515_() {
        return PelviNexModSounds.REDEADIDLE.get();
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return PelviNexModSounds.REDEADHURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // These two damage types return false before super is called, so they never reach the
        // normal damage handling.
        if (source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    public static void init() {
        SpawnPlacements.m_21754_(PelviNexModEntities.REDEAD.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) ->
                        (world.m_46791_() != Difficulty.PEACEFUL
                                && Monster.m_219009_(world, pos, random)
                                && Mob.m_217057_(entityType, world, reason, pos, random)));
        // Also registers this type with DungeonHooks using weight 180.
        DungeonHooks.addDungeonMob(PelviNexModEntities.REDEAD.get(), 180);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob base builder and overrides five attributes with fixed values.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 9);
        builder = builder.m_22268_(Attributes.f_22284_, 1);
        builder = builder.m_22268_(Attributes.f_22281_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 16);
        return builder;
    }
}
