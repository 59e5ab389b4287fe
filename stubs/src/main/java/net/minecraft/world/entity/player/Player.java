// Stand-in for Minecraft Player: a player with game mode, food, armour that wears when hurt, and the items it carries ticking.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class Player extends LivingEntity {
    /** Carried items beside the hands and armour. */
    public final List<ItemStack> inventory = new ArrayList<>();
    private boolean creative, spectator;
    private int foodLevel = 20;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public boolean m_7500_() { return creative; }

    @Override
    public boolean m_5833_() { return spectator; }

    public void setGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    @Override
    public boolean m_6673_(DamageSource source) {
        return super.m_6673_(source) || (creative || spectator) && !source.bypassesInvulnerability();
    }

    /** Each armour piece worn takes a quarter of the hurt (at least 1) as wear, and breaks when worn out. */
    @Override
    protected void hurtArmor(float amount) {
        // Even a hurt of 0 or less wears each piece by 1 here; Minecraft's player armour takes no
        // wear then, nor fire wear on fire-resistant pieces.
        for (ItemStack stack : m_6168_()) {
            if (stack.getItem() instanceof ArmorItem && stack.m_220157_(Math.max(1, (int) (amount / 4)), f_19796_, null)) stack.m_41774_(1);
        }
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.getItem().getFoodProperties();
        if (food != null) foodLevel = Math.min(20, foodLevel + food.getNutrition());
        return super.eat(level, stack);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) stack.getItem().m_6883_(stack, m_9236_(), this, slot.ordinal(), slot == EquipmentSlot.MAINHAND);
        }
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack stack = inventory.get(i);
            if (!stack.m_41619_()) stack.getItem().m_6883_(stack, m_9236_(), this, i, false);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
}
