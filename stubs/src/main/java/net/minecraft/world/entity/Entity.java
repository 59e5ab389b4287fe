// Stand-in for Minecraft Entity: position, motion on flat ground, step sounds, fire, synched data, save and load.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public abstract class Entity {
    public double f_19790_, f_19791_, f_19792_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19859_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19812_;
    public boolean f_19864_;
    /** Ticks left in which a further hurt counts only by what it exceeds the last one. */
    public int f_19802_;
    /** How far the entity has moved over the ground, all told (drives the walk animation). */
    public float walkDist;
    private float nextStep = 1;
    private final EntityType<?> type;
    private Level level;
    private int id;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private EntityDimensions dimensions;
    private AABB bb;
    private boolean onGround, removed, noGravity, silent, shiftKeyDown;
    private int remainingFireTicks;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public abstract Packet<ClientGamePacketListener> m_5654_();

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return level; }

    public void m_20234_(int id) { this.id = id; }

    public UUID m_20148_() { return uuid; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + m_20192_(); }

    public float m_20192_() { return dimensions.height() * 0.85F; }

    public float m_20205_() { return dimensions.width(); }

    public float m_20206_() { return dimensions.height(); }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public AABB m_20191_() { return bb; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 v) { deltaMovement = v; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19864_ = true;
    }

    public float m_146908_() { return yRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public void m_5616_(float yHeadRot) {
    }

    /**
     * Ignores partialTick; the game blends previous and current rotation for partial ticks.
     */
    public Vec3 m_20252_(float partialTick) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20280_(Entity o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_20096_() { return onGround; }

    /**
     * Always false here, unlike the game, which checks the fluid around the entity.
     */
    public boolean isInWater() { return false; }

    public void m_274367_(float maxUpStep) {
        // The flat ground has no steps to climb.
    }

    public boolean m_6084_() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void m_146870_() { removed = true; }

    public boolean m_7306_(Entity e) { return this == e; }

    public boolean m_6063_() { return false; }

    public boolean m_6087_() { return false; }

    public boolean m_5833_() { return false; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public Iterable<ItemStack> m_6168_() { return List.of(); }

    public ItemStack m_142340_() { return null; }

    public boolean m_142391_() { return true; }

    public void m_20225_(boolean silent) { this.silent = silent; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isNoGravity() { return noGravity; }

    public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }

    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        m_6034_(x, y, z);
    }

    public boolean m_5825_() { return type.fireImmune(); }

    public boolean m_6060_() { return !m_5825_() && remainingFireTicks > 0; }

    /**
     * No fire-protection reduction here; the game shortens the burn for living entities wearing
     * it.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public void m_20095_() { remainingFireTicks = 0; }

    public DamageSources m_269291_() { return level.damageSources(); }

    public boolean m_6673_(DamageSource source) {
        return removed || source.isFire() && m_5825_();
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always in the HOSTILE category here; the game plays it in the entity's own sound source.
        if (!silent) level.m_6263_(null, x, y, z, sound, SoundSource.HOSTILE, volume, pitch);
    }

    /**
     * Plays nothing here; the game plays the step sound of the block walked on.
     */
    public void m_7355_(BlockPos pos, BlockState state) {
    }

    public ItemEntity m_19983_(ItemStack stack) {
        // No client check or pickup delay here; the game returns null on the client and sets the
        // item's default delay.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean isMultipartEntity() { return false; }

    public PartEntity<?>[] getParts() { return null; }

    /** What the level does before each tick: remember where the entity was. */
    public void setOldPosAndRot() {
        f_19854_ = f_19790_ = x;
        f_19855_ = f_19791_ = y;
        f_19856_ = f_19792_ = z;
        f_19859_ = yRot;
    }

    public void m_8119_() {
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                // Timed by the entity's tick counter here; the game hurts when the remaining fire
                // ticks are a multiple of 20.
                if (f_19797_ % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
                remainingFireTicks--;
            }
        }
    }

    /** Moves by the given motion over the flat ground, landing on it. */
    public void move(Vec3 motion) {
        double ny = y + motion.f_82480_;
        int ground = level.groundY;
        onGround = ny <= ground && y >= ground;
        if (onGround) {
            ny = ground;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        walkDist += (float) Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_6034_(x + motion.f_82479_, ny, z + motion.f_82481_);
        if (onGround && walkDist > nextStep) {
            // A step sound each block walked on the ground; the flat ground has no block state.
            nextStep = (int) walkDist + 1;
            m_7355_(m_20183_().below(), null);
        }
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Keys and formats differ from the game's, which writes Pos as a list, UUID as an int
        // array and Fire as a short.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putDouble("Yaw", yRot);
        tag.putString("UUID", uuid.toString());
        tag.m_128405_("Fire", remainingFireTicks);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        yRot = (float) tag.getDouble("Yaw");
        uuid = UUID.fromString(tag.getString("UUID"));
        remainingFireTicks = tag.m_128451_("Fire");
        m_7378_(tag);
    }
}
