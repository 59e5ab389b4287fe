/*
 * Defines a hostile mob that can take copies of a player's equipment into an internal list and
 * give them back later. tryStealRandomItem adds to that list, the save and load overrides keep it
 * across saves, and dropStoredItems empties it, both on its own and from the m_7472_ override. Two
 * synced values (the engulfing flag and the engulf tick) are exposed through plain accessors. The
 * engulf cooldown is a separate unsynced field that m_8107_ counts down. While any items are
 * stored, m_6785_ returns false and m_8023_ returns true.
 */
package pelvinex.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import pelvinex.PelviNexConfig;
import pelvinex.init.PelviNexModEntities;

public class LikeLikeEntity extends Monster {

    /**
     * Items in this tag are never taken; isLikeLikeImmune checks it before any enchantment test.
     */
    private static final TagKey<Item> LIKE_LIKE_IMMUNE_TAG =
            TagKey.m_203882_(Registries.f_256913_,
                    new ResourceLocation("zelda_foes", "like_like_immune"));

    /**
     * Registered through SynchedEntityData so the value set on one side reaches the other; its
     * default of false is defined in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> DATA_ENGULFING =
            SynchedEntityData.m_135353_(LikeLikeEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Synced like DATA_ENGULFING, with a default of 0 from m_8097_; this class only stores and
     * returns it through the accessors.
     */
    private static final EntityDataAccessor<Integer> DATA_ENGULF_TICK =
            SynchedEntityData.m_135353_(LikeLikeEntity.class, EntityDataSerializers.f_135028_);

    /**
     * tryStealRandomItem returns without taking anything once the list holds this many stacks.
     */
    private static final int MAX_STOLEN_ITEMS = 27;
    /**
     * Each entry is a copy of a stack removed from a player's slot; it is written as "StolenItems"
     * and emptied by dropStoredItems.
     */
    private final List<ItemStack> stolenItems = new ArrayList<>();
    /**
     * Not synced; saved as "EngulfCooldown" and decreased in m_8107_.
     */
    private int engulfCooldown = 0;

    /**
     * The packet argument is ignored; it delegates with the registered type so both constructors
     * build the same entity.
     */
    public LikeLikeEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(PelviNexModEntities.LIKE_LIKE.get(), world);
    }

    public LikeLikeEntity(EntityType<LikeLikeEntity> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.f_21364_ = 5;
        this.m_21557_(false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ENGULFING, false);
        this.f_19804_.m_135372_(DATA_ENGULF_TICK, 0);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The engulf goal gets the lowest priority number here, so it outranks strolling, looking
        // and floating.
        this.f_21345_.m_25352_(1, new LikeLikeEngulfGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new FloatGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public boolean isEngulfing() {
        return this.f_19804_.m_135370_(DATA_ENGULFING);
    }

    public void setEngulfing(boolean engulfing) {
        this.f_19804_.m_135381_(DATA_ENGULFING, engulfing);
    }

    public int getEngulfTick() {
        return this.f_19804_.m_135370_(DATA_ENGULF_TICK);
    }

    public void setEngulfTick(int tick) {
        this.f_19804_.m_135381_(DATA_ENGULF_TICK, tick);
    }

    public int getEngulfCooldown() {
        return engulfCooldown;
    }

    public void setEngulfCooldown(int cooldown) {
        this.engulfCooldown = cooldown;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Decreases only when m_5776_ returns false and stops at 0; for example, 3 reaches 0 after
        // three calls and then stays there.
        if (!this.m_9236_().m_5776_() && this.engulfCooldown > 0) {
            this.engulfCooldown--;
        }
        if (this.isEngulfing()) {
            // X and Z are zeroed on every call while engulfing, but the Y component of m_20184_ is
            // kept, so vertical movement continues.
            this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
            this.m_21573_().m_26573_();
        }
    }

    public boolean hasStoredItems() {
        return !this.stolenItems.isEmpty();
    }

    public void tryStealRandomItem(Player player) {
        // Returns early whenever the random float is above 0.6, so only some calls go on to take
        // an item.
        if (this.m_217043_().m_188501_() > 0.6f) return;

        // Collects each slot whose stack reports false for m_41619_ and is not immune; for
        // example, a player with only a tagged sword yields an empty list.
        List<EquipmentSlot> available = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_() && !isLikeLikeImmune(stack)) {
                available.add(slot);
            }
        }
        if (available.isEmpty()) return;

        // The cap is checked after the scan, so a full list still scans the slots but takes
        // nothing.
        if (this.stolenItems.size() >= MAX_STOLEN_ITEMS) return;

        // m_188503_ is bounded by the candidate count; with three candidates its argument is 3,
        // and one of those three slots is chosen.
        EquipmentSlot chosen = available.get(this.m_217043_().m_188503_(available.size()));
        // The copy is taken before the slot is overwritten with ItemStack.f_41583_, so the list
        // keeps its own stack, separate from whatever the slot then holds.
        ItemStack stolen = player.m_6844_(chosen).m_41777_();
        player.m_8061_(chosen, ItemStack.f_41583_);
        this.stolenItems.add(stolen);
    }

    /**
     * Checks run in this order: the tag, then the built-in enchantment f_44955_, then each
     * configured id. Any match returns true, and ids with no registry entry give null and are
     * skipped.
     */
    private static boolean isLikeLikeImmune(ItemStack stack) {
        if (stack.m_204117_(LIKE_LIKE_IMMUNE_TAG)) return true;
        if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44955_, stack) > 0) return true;
        for (String id : PelviNexConfig.LIKE_LIKE_IMMUNE_ENCHANTMENTS.get()) {
            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id));
            if (ench != null && EnchantmentHelper.getTagEnchantmentLevel(ench, stack) > 0) return true;
        }
        return false;
    }

    /**
     * Drops copies and skips stacks for which m_41619_ is true, then clears the list, so a second
     * call drops nothing.
     */
    public void dropStoredItems() {
        for (ItemStack stack : this.stolenItems) {
            if (!stack.m_41619_()) {
                this.m_19983_(stack.m_41777_());
            }
        }
        this.stolenItems.clear();
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Runs after super, so the stored items are added to the normal drops.
        dropStoredItems();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key is left out when the list is empty, and m_7378_ treats a missing key as an empty
        // list.
        if (!this.stolenItems.isEmpty()) {
            ListTag itemList = new ListTag();
            for (ItemStack stack : this.stolenItems) {
                itemList.add(stack.m_41739_(new CompoundTag()));
            }
            tag.m_128365_("StolenItems", itemList);
        }
        tag.m_128405_("EngulfCooldown", this.engulfCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Clearing first stops a load into an existing entity from appending to items it already
        // holds.
        this.stolenItems.clear();
        if (tag.m_128441_("StolenItems")) {
            // 10 is the NBT compound type id, so only compound entries are read back as stacks.
            ListTag itemList = tag.m_128437_("StolenItems", 10);
            for (int i = 0; i < itemList.size(); i++) {
                this.stolenItems.add(ItemStack.m_41712_(itemList.m_128728_(i)));
            }
        }
        this.engulfCooldown = tag.m_128451_("EngulfCooldown");
    }

    @Override
    public boolean m_6785_(double distSq) {
        // Ignores distSq entirely: any stored item makes this false at every distance.
        return !hasStoredItems();
    }

    @Override
    public boolean m_8023_() {
        return hasStoredItems() || super.m_8023_();
    }

    @Override
    public SoundEvent m_7515_() {
        return SoundEvents.f_12388_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return SoundEvents.f_12386_;
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_12385_;
    }

    public static void init() {
        // The spawn predicate requires pos.m_123342_() below 50, a non-peaceful difficulty, and
        // both base Monster and Mob checks; any failing check blocks the spawn.
        SpawnPlacements.m_21754_(PelviNexModEntities.LIKE_LIKE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) ->
                        (pos.m_123342_() < 50
                                && world.m_46791_() != Difficulty.PEACEFUL
                                && Monster.m_219009_(world, pos, random)
                                && Mob.m_217057_(entityType, world, reason, pos, random)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Mob base builder and overrides six attributes with fixed values.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.12);
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0);
        builder = builder.m_22268_(Attributes.f_22281_, 3);
        builder = builder.m_22268_(Attributes.f_22277_, 12);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        return builder;
    }
}
