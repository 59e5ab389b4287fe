/*
 * A nut projectile built on the arrow base: it is discarded instead of sticking, flies with the
 * no-gravity flag set, and adds its own downward pull after 10 ticks. The static shoot helpers
 * spawn it either along a shooter's view or aimed at a target, and they set damage, knockback and
 * the no-gravity flag. On an entity hit, two cases are checked first. A nut that was already
 * turned back by a shield kills a Deku Scrub outright, and a nut striking a player with a raised
 * shield is sent toward its owner and marked deflected.
 */
package pelvinex.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModSounds;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class DekuNutEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Both item getters return this one static stack.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.f_42533_);

	public DekuNutEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(PelviNexModEntities.DEKU_NUT.get(), world);
	}

	public DekuNutEntity(EntityType<? extends DekuNutEntity> type, Level world) {
		super(type, world);
	}

	public DekuNutEntity(EntityType<? extends DekuNutEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public DekuNutEntity(EntityType<? extends DekuNutEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
	}

	// Track whether this nut has been deflected by a shield
	private boolean deflected = false;

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity hit = result.m_82443_();

		// If deflected, nuts can hurt Deku Scrubs
		if (deflected && hit instanceof DekuScrubEntity scrub) {
			// The 999 damage makes the hit lethal, and the nut is discarded before returning, so
			// the parent's hit handling never runs.
			scrub.m_6469_(m_269291_().m_269418_(this, this.m_19749_()), 999f);
			this.m_146870_();
			return;
		}

		// Deku Nut is sent back towards its shooter by a raised shield
		if (hit instanceof Player player && player.m_21254_()) {
			Entity owner = this.m_19749_();
			// With no owner, the deflect branch is skipped and the shield hit falls through to the
			// parent handling.
			if (owner != null) {
				Vec3 toOwner = owner.m_20182_().m_82546_(this.m_20182_()).m_82541_();
				float speed = (float) this.m_20184_().m_82553_();
				// Speed is kept but floored at 0.8: a nut moving at 0.5 returns at 0.8, while one
				// at 1.2 keeps 1.2.
				this.m_20256_(toOwner.m_82490_(Math.max(speed, 0.8)));
				this.m_5602_(player);
				// This is the only place the flag is set, so a nut can hurt Scrubs only after
				// bouncing off a shield.
				deflected = true;
				// Deflect sound
				this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
						SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0f, 1.0f);
				return;
			}
		}
		super.m_5790_(result);
	}

	// Track flight ticks for custom gravity
	private int flightTicks = 0;

	@Override
	public void m_8119_() {
		super.m_8119_();

		// Discard when it hits the ground (no stuck arrows)
		if (this.f_36703_) {
			this.m_146870_();
			return;
		}

		flightTicks++;
		if (flightTicks > 10) {
			// There is no extra pull for the first 10 ticks, then it grows linearly. At tick 25
			// the scale is 15/30 = 0.5, which adds -0.015 to vertical velocity; from tick 40 on,
			// it stays at the full -0.03 per tick.
			float gravityScale = Math.min((flightTicks - 10) / 30.0f, 1.0f); // ramps over 1.5 seconds
			this.m_20256_(this.m_20184_().m_82520_(0, -0.03 * gravityScale, 0));
		}
	}

	public static DekuNutEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		// Defaults are power 0.5, damage 1.5 and no knockback; since the launch speed is power *
		// 2, this gives 1.0.
		return shoot(world, entity, source, 0.5f, 1.5, 0);
	}

	public static DekuNutEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
		// The pull is halved, so a full pull of 1.0 matches the default overload's 0.5 power.
		return shoot(world, entity, source, pullingPower * 0.5F, 1.5, 0);
	}

	public static DekuNutEntity shoot(Level world, LivingEntity entity, RandomSource random, float power,
									  double damage, int knockback) {
		DekuNutEntity arrow = new DekuNutEntity(PelviNexModEntities.DEKU_NUT.get(), entity, world);
		arrow.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
		// Launch speed is power * 2 with zero inaccuracy, starting from the shooter's mid-height
		// set above.
		arrow.m_6686_(entity.m_20252_(1).f_82479_, entity.m_20252_(1).f_82480_, entity.m_20252_(1).f_82481_, power * 2,
				0f);
		arrow.m_20225_(true);
		arrow.m_36762_(false);
		arrow.m_36781_(damage);
		arrow.m_36735_(knockback);
		arrow.m_20242_(true);
		world.m_7967_(arrow);
		world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
				PelviNexModSounds.DEKUATTACK.get(), SoundSource.PLAYERS, 1,
				1f / (random.m_188501_() * 0.5F + 1) + power / 2);
		return arrow;
	}

	public static DekuNutEntity shoot(LivingEntity entity, LivingEntity target) {
		DekuNutEntity arrow = new DekuNutEntity(PelviNexModEntities.DEKU_NUT.get(), entity, entity.m_9236_());
		double dx = target.m_20185_() - entity.m_20185_();
		// This is an absolute height (the target's Y plus m_20192_, minus 1.1); the aim below
		// subtracts the nut's own Y to make it relative.
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - entity.m_20189_();
		arrow.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
		// Adds 0.2 of upward aim per block of horizontal distance to offset the drop, so a target
		// 10 blocks away gets 2 extra blocks of aim height; the speed is 1.0 and the inaccuracy is
		// 8.
		arrow.m_6686_(dx, dy - arrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 1.0F, 8.0F);
		arrow.m_20225_(true);
		arrow.m_36781_(1.5);
		arrow.m_36735_(0);
		arrow.m_36762_(false);
		arrow.m_20242_(true);
		entity.m_9236_().m_7967_(arrow);
		entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
				PelviNexModSounds.DEKUATTACK.get(), SoundSource.PLAYERS, 1.0F,
				1.0F / (entity.m_217043_().m_188501_() * 0.5F + 1.0F));
		return arrow;
	}
}
