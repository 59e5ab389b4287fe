// Stand-in for Minecraft Level: a flat world (solid below groundY, open sky above) with its entities, time, difficulty and an event log.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public int groundY = 64;
    /** Sounds played and particles shown, one line each: how the stand-in plays them. */
    public final List<String> events = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;
    private final DamageSources damageSources = new DamageSources();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime = 1000;
    private int nextId = 1;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    @Override
    public boolean m_5776_() { return clientSide; }

    @Override
    public Difficulty m_46791_() { return difficulty; }

    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    @Override
    public boolean isDay() { return dayTime % 24000 < 12000; }

    @Override
    public boolean m_45527_(BlockPos pos) { return pos.y() >= groundY; }

    @Override
    public boolean m_46861_(BlockPos pos) { return m_45527_(pos); }

    @Override
    public boolean isSolid(BlockPos pos) { return pos.y() < groundY; }

    public DamageSources damageSources() { return damageSources; }

    /**
     * An id is handed out here, with room kept for each multipart piece, whereas Minecraft gives
     * entities their ids when they are constructed; adding always succeeds in this stub.
     */
    public boolean m_7967_(Entity entity) {
        entity.m_20234_(nextId);
        nextId += 1 + (entity.getParts() != null ? entity.getParts().length : 0);
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.isRemoved() && type.isInstance(e) && e.m_20191_().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound.location());
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound.location());
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        events.add("particle " + particle);
    }

    /** Ticks every entity (old position kept, tickCount up), then removes the discarded and the dead. */
    public void tick() {
        dayTime++;
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved()) continue;
            if (e instanceof net.minecraft.world.entity.Mob mob && !clientSide) mob.checkDespawn();
            if (e.isRemoved()) continue;
            e.setOldPosAndRot();
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(e -> !e.m_6084_());
    }
}
