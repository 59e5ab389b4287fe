// Stand-in for Minecraft LivingEntity: attributes, health, hurt (with invulnerable ticks) and death, knockback, effects, equipment, travel.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20883_, f_20884_, f_20886_;
    private float yHeadRot;
    private final AttributeSupplier attributes;
    private float health;
    private float lastHurt;
    private boolean dead;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.f_41583_;
    private int arrowCount;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected float speed;
    /** Walking input: forward (zza) and sideways (xxa), in the entity's facing. */
    public float xxa, zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putDouble("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = (float) tag.getDouble("Health");
    }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }

    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }

    public float getHealth() { return health; }

    @Override
    public boolean m_6084_() { return !isRemoved() && health > 0; }

    public RandomSource m_217043_() { return f_19796_; }

    public float getYHeadRot() { return yHeadRot; }

    @Override
    public void m_5616_(float yHeadRot) { this.yHeadRot = yHeadRot; }

    public void setSpeed(float speed) { this.speed = speed; }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public MobType m_6336_() { return MobType.f_21640_; }

    public boolean m_6162_() { return false; }

    /**
     * Only checks the level here; the game casts a ray for blocking blocks and limits the
     * distance.
     */
    public boolean m_142582_(Entity other) { return other.m_9236_() == m_9236_(); }

    public int m_21234_() { return arrowCount; }

    public void m_21317_(int count) { arrowCount = count; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    /** Raises the item in the given hand (a shield held up blocks). */
    public void startUsingItem(EquipmentSlot hand) { useItem = m_6844_(hand); }

    /**
     * True as soon as a shield is raised; the game needs five ticks of use first.
     */
    public boolean m_21254_() { return !useItem.m_41619_() && useItem.getItem() == net.minecraft.world.item.Items.SHIELD; }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        // A weaker effect is dropped here; the game keeps a longer weaker one hidden to take over
        // when the stronger ends.
        if (old != null && old.getAmplifier() > effect.getAmplifier()) return false;
        if (old != null && old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().m_5776_() || health <= 0) return false;
        if (source.isFire() && m_21023_(MobEffects.f_19607_)) return false;
        // Within the invulnerable ticks a hurt counts only by what it exceeds the last one.
        boolean fresh = f_19802_ <= 10;
        if (!fresh && amount <= lastHurt) return false;
        float dealt = fresh ? amount : amount - lastHurt;
        lastHurt = amount;
        if (fresh) f_19802_ = 20;
        if (!source.bypassesArmor()) hurtArmor(dealt);
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            lastHurtByMob = living;
            lastHurtByMobTimestamp = f_19797_;
        }
        // Armour and protection enchantments don't cut the amount here, and a raised shield
        // doesn't block it, unlike the game.
        health = Math.max(0, health - dealt);
        if (attacker != null && fresh) m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        if (health <= 0) {
            die(source);
        } else if (fresh) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, 1.0F, 1.0F);
        }
        return true;
    }

    /** Wears down the armour worn when hurt; only players' armour wears. */
    protected void hurtArmor(float amount) {
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        SoundEvent death = m_5592_();
        if (death != null) m_5496_(death, 1.0F, 1.0F);
        Entity killer = source.m_7639_();
        int looting = killer instanceof LivingEntity living ? EnchantmentHelper.getTagEnchantmentLevel(Enchantments.LOOTING, living.m_6844_(EquipmentSlot.MAINHAND)) : 0;
        m_7472_(source, looting, killer instanceof Player);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected SoundEvent m_5592_() { return null; }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19864_ = true;
        Vec3 d = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(d.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, d.f_82480_ / 2 + strength) : d.f_82480_, d.f_82481_ / 2 - push.f_82481_);
    }

    /** Eats a food item: one of the stack is used up. */
    public ItemStack eat(Level level, ItemStack stack) {
        stack.m_41774_(1);
        return stack;
    }

    @Override
    public void m_8119_() {
        f_20884_ = f_20883_;
        f_20886_ = yHeadRot;
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        tickEffects();
        if (m_6084_()) m_8107_();
        m_5632_(m_146908_(), 0);
    }

    private void tickEffects() {
        for (MobEffectInstance e : List.copyOf(effects.values())) {
            if (e.getEffect() == MobEffects.f_19615_ && e.getDuration() % Math.max(1, 40 >> e.getAmplifier()) == 0) {
                m_6469_(m_269291_().wither(), 1.0F);
            }
            if (!e.tick()) effects.remove(e.getEffect());
        }
    }

    protected float m_5632_(float yRot, float amount) {
        f_20883_ += Mth.m_14177_(yRot - f_20883_) * 0.3F;
        return amount;
    }

    public void m_8107_() {
        if (!m_9236_().m_5776_()) serverAiStep();
        m_7023_(new Vec3(xxa, 0, zza));
    }

    protected void serverAiStep() {
    }

    public void m_7023_(Vec3 input) {
        boolean ground = m_20096_();
        double friction = ground ? 0.546 : 0.91;
        Vec3 d = m_20184_();
        // Ground push here is speed × (1 − 0.546), so speed 0.25 gives about 0.11 a tick, with no
        // air control; the game pushes by about the full speed on ordinary ground and slightly in
        // the air.
        if (ground && input.m_82553_() > 1.0E-7) {
            Vec3 dir = input.m_82541_();
            double yaw = Math.toRadians(m_146908_()), accel = speed * (1 - friction);
            double fx = -Math.sin(yaw), fz = Math.cos(yaw);
            d = d.m_82520_((dir.f_82481_ * fx + dir.f_82479_ * fz) * accel, 0, (dir.f_82481_ * fz - dir.f_82479_ * fx) * accel);
        }
        m_20256_(d);
        move(d);
        Vec3 after = m_20184_();
        m_20334_(after.f_82479_ * friction, (after.f_82480_ - (isNoGravity() ? 0 : 0.08)) * 0.98, after.f_82481_ * friction);
    }
}
