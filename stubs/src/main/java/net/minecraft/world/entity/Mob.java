// Stand-in for Minecraft Mob: goal and target selectors, navigation, look control, target, attack, ambient sound, despawn.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    private boolean noAi;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_)
                .add(Attributes.f_22284_).m_22268_(Attributes.f_22277_, 16).add(Attributes.f_22282_);
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return reason == MobSpawnType.SPAWNER || level.isSolid(pos.below());
    }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public PathNavigation m_21573_() { return navigation; }

    public LookControl m_21563_() { return lookControl; }

    public Sensing m_21574_() { return sensing; }

    public int m_8085_() { return 75; }

    public SoundEvent m_7515_() { return null; }

    /** About how many ticks pass between two ambient sounds. */
    public int getAmbientSoundInterval() { return 80; }

    /** A living mob plays its ambient sound now and then, about once an ambient interval. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            SoundEvent ambient = m_7515_();
            // Full volume and pitch here; the game uses the mob's sound volume and a varied voice
            // pitch.
            if (ambient != null) m_5496_(ambient, 1.0F, 1.0F);
        }
    }

    public boolean m_6785_(double distanceToNearestPlayerSqr) { return true; }

    public boolean m_8023_() { return false; }

    public boolean m_21527_() {
        // No brightness roll or rain and water check here, unlike the game.
        return m_9236_().isDay() && !m_9236_().m_5776_() && m_9236_().m_45527_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_()));
    }

    public boolean m_7327_(Entity target) {
        // Weapon enchantments, fire aspect and the attacker's own slowdown after a hit are left
        // out here.
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        double knockback = m_21133_(Attributes.f_22282_);
        if (hurt && knockback > 0 && target instanceof LivingEntity living) {
            double yaw = Math.toRadians(m_146908_());
            living.m_147240_(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
        }
        return hurt;
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        // Only 1 or 0 here; the game sets the forward input to the speed itself.
        this.zza = speed > 0 ? 1 : 0;
    }

    @Override
    protected void serverAiStep() {
        if (noAi) return;
        // Goals are selected, and all running goals ticked, every other tick; in between only the
        // goals that ask for it are ticked.
        if (f_19797_ % 2 == 0 || f_19797_ <= 1) {
            f_21346_.tick();
            f_21345_.tick();
        } else {
            f_21346_.tickRunningGoals(false);
            f_21345_.tickRunningGoals(false);
        }
        navigation.tick();
        lookControl.tick();
    }

    protected boolean shouldDespawnInPeaceful() { return false; }

    /** What the level asks each tick: a mob far from every player (or any monster on peaceful) goes away. */
    public void checkDespawn() {
        if (m_9236_().m_46791_() == Difficulty.PEACEFUL && shouldDespawnInPeaceful()) {
            m_146870_();
            return;
        }
        if (m_8023_()) return;
        double nearest = m_9236_().getEntities().stream().filter(e -> e instanceof Player)
                .mapToDouble(this::m_20280_).min().orElse(-1);
        // The game also despawns idle mobs at random between 32 and 128 blocks away.
        if (nearest > 128 * 128 && m_6785_(nearest)) m_146870_();
    }
}
