package pelvinex;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import standin.Launcher;

/** A stand-in server world with the mod loaded, for tests that spawn and tick. */
public class TestWorld {
	public final ServerLevel level;

	public TestWorld() {
		// Loads the mod first so entity types exist before anything is spawned.
		Launcher.load();
		level = new ServerLevel();
	}

	public <T extends Entity> T spawn(Supplier<EntityType<T>> type, double x, double z) {
		T entity = type.get().create(level);
		// Placed at ground height.
		entity.m_6034_(x, level.groundY, z);
		level.m_7967_(entity);
		return entity;
	}

	/** A survival player at x, z, looking along +Z. */
	public ServerPlayer player(double x, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.m_6034_(x, level.groundY, z);
		level.m_7967_(player);
		return player;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	/** Ticks until done holds; fails after max ticks. */
	public void until(java.util.function.BooleanSupplier done, int max) {
		// done is tested before each tick, so a condition that already holds costs no ticks. After
		// max ticks without it, the test fails.
		for (int i = 0; !done.getAsBoolean(); i++) if (i < max) level.tick(); else throw new AssertionError("not within " + max + " ticks");
	}
}
