/*
 * Renders the mod's mobs and armour through the client host and checks the drawn vertices,
 * textures and model part values. Helpers gather vertices per texture and measure their extent on
 * an axis. model() reaches the one model instance a renderer keeps, so part values can be read
 * right after a render. Each test covers one visual rule: armour meshes, textures per mob, the
 * Like-Like camera switch, attack, burrow and engulf poses, the Deku Nut's spin and renderer
 * scaling.
 */
package pelvinex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import pelvinex.TestWorld;
import pelvinex.client.model.ModelDekuscrub;
import pelvinex.client.model.ModelRedead;
import pelvinex.client.model.Modelcavedodongo;
import pelvinex.client.model.Modeltektite;
import pelvinex.entity.CaveDodongoEntity;
import pelvinex.entity.DekuBabaEntity;
import pelvinex.entity.DekuNutEntity;
import pelvinex.entity.DekuScrubEntity;
import pelvinex.entity.LikeLikeEntity;
import pelvinex.entity.RedeadEntity;
import pelvinex.entity.TektiteEntity;
import pelvinex.init.PelviNexModEntities;
import pelvinex.init.PelviNexModItems;
import standin.ClientHost;
import standin.Launcher;

class ClientTest {
	private static final String TEX = "zelda_foes:textures/entities/";

	/** The vertices drawn, all of them with the one expected texture. */
	private static List<Vector3f> drawn(Map<ResourceLocation, List<Vector3f>> byTexture, String texture) {
		// Fails when anything is drawn with a second texture, so a single entry is all that is
		// left to return.
		assertEquals(List.of(texture), byTexture.keySet().stream().map(ResourceLocation::toString).toList());
		return byTexture.values().iterator().next();
	}

	private static List<Vector3f> render(Entity e, String texture) {
		return drawn(ClientHost.render(e, 0.0F), texture);
	}

	private static float min(List<Vector3f> vs, int axis) {
		// Axis 0 is x, 1 is y and 2 is z; an empty list throws from orElseThrow.
		return (float) vs.stream().mapToDouble(v -> v.get(axis)).min().orElseThrow();
	}

	private static float max(List<Vector3f> vs, int axis) {
		return (float) vs.stream().mapToDouble(v -> v.get(axis)).max().orElseThrow();
	}

	private static float extent(List<Vector3f> vs, int axis) {
		return max(vs, axis) - min(vs, axis);
	}

	private static <T extends Entity> T client(Supplier<EntityType<T>> type, ClientLevel level) {
		T e = type.get().create(level);
		level.m_7967_(e);
		return e;
	}

	@SuppressWarnings("unchecked")
	private static <M> M model(Supplier<? extends EntityType<?>> type) {
		// The cast is unchecked: the caller picks the model class, and a wrong pick fails with a
		// ClassCastException where the result is assigned.
		return (M) ((LivingEntityRenderer<?, ?>) ClientHost.renderer(type.get())).getModel();
	}

	@Test
	void armourModelsDrawOnlyTheirHeadMeshWithTheirTexture() {
		Launcher.load();
		LocalPlayer p = new LocalPlayer(new ClientLevel());
		for (var item : List.of(PelviNexModItems.DODONGO_HELMET_HELMET, PelviNexModItems.SPOOKY_MASK)) {
			p.m_8061_(EquipmentSlot.HEAD, new ItemStack(item.get()));
			String texture = "zelda_foes:textures/models/armor/" + (item == PelviNexModItems.SPOOKY_MASK ? "spooky_mask" : "dodongo_helmet") + "_layer_1.png";
			List<Vector3f> vs = drawn(ClientHost.renderArmor(p, EquipmentSlot.HEAD), texture);
			// Two boxes of eight corners, all on the head: nothing below the neck (y down in model space).
			assertEquals(16, vs.size());
			// The helmet's box, grown by 1, reaches y 1 below the head pivot, which is why the
			// bound is 1/16 and not 0.
			assertTrue(vs.stream().allMatch(v -> v.y <= 1.0F / 16), item.getId().toString());
			// The mask sits in front of the face; the helmet covers the whole head.
			assertTrue(min(vs, 2) < -4.5F / 16, item.getId().toString());
		}
	}

	@Test
	void eachRendererDrawsItsMobWithItsTexture() {
		TestWorld w = new TestWorld();
		// DEKU_NUT is drawn from the block atlas, unlike the mobs, which have their own texture
		// files.
		Map<Supplier<? extends EntityType<?>>, String> textures = Map.of(PelviNexModEntities.CAVE_DODONGO, TEX + "dodongotexture.png",
				PelviNexModEntities.DEKU_SCRUB, TEX + "dekuscrub.png", PelviNexModEntities.REDEAD, TEX + "redead.png",
				PelviNexModEntities.TEKTITE, TEX + "tektite.png", PelviNexModEntities.LIKE_LIKE, TEX + "like_like.png",
				PelviNexModEntities.DEKU_BABA, TEX + "dekubaba.png", PelviNexModEntities.DEKU_NUT, "minecraft:textures/atlas/blocks.png");
		textures.forEach((type, texture) -> {
			Entity e = type.get().create(w.level);
			assertFalse(render(e, texture).isEmpty(), texture);
		});

		// A burrowed baba draws only its ground shrub; emerging, its stalk rises out of the ground.
		DekuBabaEntity baba = w.spawn(PelviNexModEntities.DEKU_BABA, 0, 0);
		// A player 2 blocks away along z becomes the baba's target; the test expects that to bring
		// it out of the ground.
		ServerPlayer p = w.player(0, 2);
		baba.m_6710_(p);
		int burrowed = render(baba, TEX + "dekubaba.png").size();
		w.until(() -> !baba.isBurrowed(), 60);
		// Four ticks into emerging gives a height sample while the stalk is still rising.
		w.tick(4);
		float rising = max(render(baba, TEX + "dekubaba.png"), 1);
		w.until(() -> baba.getBurrowProgress(0) == 0, 20);
		List<Vector3f> emerged = render(baba, TEX + "dekubaba.png");
		assertTrue(burrowed < emerged.size());
		// The fully emerged top must stand more than 0.5 above the mid-rise sample.
		assertTrue(max(emerged, 1) > rising + 0.5F, "a rising stalk is still sunk");
	}

	@Test
	void likeLikeEngulfSwitchesCameraToThirdPersonAndBack() {
		Launcher.load();
		ClientLevel level = new ClientLevel();
		LocalPlayer p = new LocalPlayer(level);
		p.m_6034_(0, level.groundY, 0);
		level.m_7967_(p);
		LikeLikeEntity far = client(PelviNexModEntities.LIKE_LIKE, level);
		far.m_6034_(6, level.groundY, 0);
		LikeLikeEntity near = client(PelviNexModEntities.LIKE_LIKE, level);
		near.m_6034_(1, level.groundY, 0);
		var options = Minecraft.m_91087_().f_91066_;
		// Starting from THIRD_PERSON_FRONT rather than the default view lets the test tell a
		// restore from a reset.
		options.m_92157_(CameraType.THIRD_PERSON_FRONT);
		ClientHost.join(level, p);
		try {
			far.setEngulfing(true);
			// Five client ticks with only the Like-Like 6 blocks away must leave the view
			// unchanged.
			for (int i = 0; i < 5; i++) ClientHost.tick();
			assertEquals(CameraType.THIRD_PERSON_FRONT, options.m_92176_(), "too far away");
			// The engulf flag is synched data: here it is set as the server's update would.
			near.setEngulfing(true);
			for (int i = 0; i < 5; i++) ClientHost.tick();
			assertEquals(CameraType.THIRD_PERSON_BACK, options.m_92176_());
			near.setEngulfing(false);
			// One tick after the engulf ends, the view goes back to the one in use before it.
			ClientHost.tick();
			assertEquals(CameraType.THIRD_PERSON_FRONT, options.m_92176_(), "earlier view back");
			near.setEngulfing(true);
			for (int i = 0; i < 5; i++) ClientHost.tick();
			assertEquals(CameraType.THIRD_PERSON_BACK, options.m_92176_());
		} finally {
			ClientHost.leave();
		}
		// Leaving the level restores the earlier view even though near is still engulfing.
		assertEquals(CameraType.THIRD_PERSON_FRONT, options.m_92176_(), "restored on unload");
		// Put back to first person so later tests start from that view.
		options.m_92157_(CameraType.FIRST_PERSON);
	}

	@Test
	void dodongoHeadPosePerAttackPhase() {
		Launcher.load();
		CaveDodongoEntity d = client(PelviNexModEntities.CAVE_DODONGO, new ClientLevel());
		d.m_5616_(30);
		// The assertions below expect these 30s to come out as the head's f_104204_ of 30 degrees,
		// about 0.524 radians, in every phase but 2.
		d.f_20886_ = 30;
		Modelcavedodongo<?> m = model(PelviNexModEntities.CAVE_DODONGO);
		float[][] pitchRange = {{0, 0}, {-0.75F, -0.65F}, {-0.53F, -0.47F}, {0.07F, 0.23F}};
		for (int phase = 0; phase < 4; phase++) {
			d.setAttackPhase(phase);
			// Four samples per phase, at partial ticks 0, 0.25, 0.5 and 0.75, each checked against
			// that phase's pitch range.
			for (float partial = 0; partial < 1; partial += 0.25F) {
				ClientHost.render(d, partial);
				// Phase 0 allows exactly 0, and phase 3 is the only range above 0.
				assertTrue(m.head.f_104203_ >= pitchRange[phase][0] && m.head.f_104203_ <= pitchRange[phase][1], "phase " + phase);
				assertEquals(phase == 2 ? 0 : Math.toRadians(30), m.head.f_104204_, 1e-4, "head yaw locked only while breathing");
			}
		}
	}

	@Test
	void scrubHesitationShakesAndBurrowSinks() {
		TestWorld w = new TestWorld();
		DekuScrubEntity s = w.spawn(PelviNexModEntities.DEKU_SCRUB, 0, 0);
		ModelDekuscrub<?> m = model(PelviNexModEntities.DEKU_SCRUB);
		ClientHost.render(s, 0);
		assertEquals(24, m.Head.f_104201_);
		assertEquals(0, m.Head.f_104200_);
		s.setHesitating(true);
		ClientHost.render(s, 0.5F);
		// Hesitating at partial 0.5 lowers the head by 1.5, from 24 to 25.5, as y grows downward.
		assertEquals(25.5F, m.Head.f_104201_, 1e-5, "dips");
		assertNotEquals(0, m.Head.f_104200_, "shakes sideways");
		assertTrue(Math.abs(m.Head.f_104200_) <= 0.6F);
		s.setBurrowed(true);
		w.tick(4);
		ClientHost.render(s, 0);
		// The Head drops from 24 to 44, its f_104204_ is reset, and the Shrub is left at 24.
		assertEquals(44, m.Head.f_104201_, 1e-5, "sunk 20 under the ground");
		assertEquals(0, m.Head.f_104204_);
		assertEquals(24, m.Shrub.f_104201_, "the shrub stays on top");
	}

	@Test
	void likeLikeWidensWhileEngulfingAndContractsAtTheEnd() {
		Launcher.load();
		LikeLikeEntity l = client(PelviNexModEntities.LIKE_LIKE, new ClientLevel());
		String tex = TEX + "like_like.png";
		// Width on x is measured at four stages: idle, engulf tick 0, tick 8 and tick 59.
		float idle = extent(render(l, tex), 0);
		l.setEngulfing(true);
		float opening = extent(render(l, tex), 0);
		l.setEngulfTick(8);
		float opened = extent(render(l, tex), 0);
		l.setEngulfTick(59);
		float closing = extent(render(l, tex), 0);
		assertTrue(opening < opened && idle < opened, idle + " " + opening + " " + opened);
		// The closing width at tick 59 must fall below even the opening width at tick 0.
		assertTrue(closing < opening, closing + " " + opening);
		// The shared model drops a walking Like-Like's bob when the next one it draws engulfs.
		float bottom = min(render(l, tex), 1);
		LikeLikeEntity walker = client(PelviNexModEntities.LIKE_LIKE, new ClientLevel());
		walker.walkDist = 0.5F;
		// walkDist and f_19854_ are set so the walker is drawn with a bob; after it, the engulfing
		// l must come out with its bottom unchanged.
		walker.f_19854_ = -0.25;
		render(walker, tex);
		assertEquals(bottom, min(render(l, tex), 1), 1e-5);
	}

	@Test
	void tektitePosesPerState() {
		Launcher.load();
		TektiteEntity t = client(PelviNexModEntities.TEKTITE, new ClientLevel());
		Modeltektite<?> m = model(PelviNexModEntities.TEKTITE);
		// Body y of the tektite at rest; each state below is checked against it by a fixed offset.
		float rest = 14.0714F;
		ClientHost.render(t, 0);
		assertEquals(rest, m.Body.f_104201_, 0.5F + 1e-4, "idle bob");
		t.setAnimState(1);
		ClientHost.render(t, 0);
		// Windup lowers the body by 2, to about 16.07, and sets the legs' f_104205_ to 0.15 with
		// opposite signs.
		assertEquals(rest + 2, m.Body.f_104201_, 1e-4, "windup crouch");
		assertEquals(-0.15F, m.Back_right.f_104205_, 1e-6);
		assertEquals(0.15F, m.front_left.f_104205_, 1e-6);
		t.setAnimState(2);
		ClientHost.render(t, 0);
		assertEquals(rest, m.Body.f_104201_, 1e-4, "airborne");
		assertEquals(0, m.Back_left.f_104205_);
		t.setAnimState(3);
		ClientHost.render(t, 0);
		// Landing lowers the body by 1, to about 15.07, and sets the front right leg to y 17.5
		// with -0.25 on f_104205_.
		assertEquals(rest + 1, m.Body.f_104201_, 1e-4, "landing squash");
		assertEquals(17.5F, m.front_right.f_104201_, 1e-6);
		assertEquals(-0.25F, m.front_right.f_104205_, 1e-6);
	}

	@Test
	void redeadTremblesWhileTensingAndScreamsWithRaisedArms() {
		Launcher.load();
		RedeadEntity r = client(PelviNexModEntities.REDEAD, new ClientLevel());
		ModelRedead<?> m = model(PelviNexModEntities.REDEAD);
		String tex = TEX + "redead.png";
		// Highest y drawn at rest, taken before any flag is set.
		float top = max(render(r, tex), 1);
		assertEquals(0, m.head.f_104205_);
		r.setTensing(true);
		ClientHost.render(r, 0.5F);
		// Rendered at partial 0.5 so the tremble is sampled away from zero; it must stay within
		// the model's ±0.08.
		assertTrue(m.head.f_104205_ != 0 && Math.abs(m.head.f_104205_) <= 0.08F);
		r.setTensing(false);
		// Tensing is cleared first, because with both flags set the head would keep its tremble
		// under the scream pose.
		r.setScreaming(true);
		float screamTop = max(render(r, tex), 1);
		assertEquals(-0.6F, m.head.f_104203_, 1e-6, "head thrown back");
		assertTrue(m.right_arm.f_104203_ < -2 && m.left_arm.f_104203_ < -2);
		assertTrue(screamTop > top, "raised arms reach above the head");
	}

	@Test
	void dekuNutSpinsAsACocoaPod() {
		Launcher.load();
		DekuNutEntity nut = client(PelviNexModEntities.DEKU_NUT, new ClientLevel());
		String atlas = "minecraft:textures/atlas/blocks.png";
		List<Vector3f> still = render(nut, atlas);
		assertEquals(0.6F, extent(still, 0), 1e-5);
		assertEquals(0.6F, extent(still, 1), 1e-5);
		nut.f_19797_ = 3; // 45 degrees about y
		List<Vector3f> turned = render(nut, atlas);
		// Turned 45 degrees, a 0.6-wide square spans its diagonal on x, 0.6 × √2 ≈ 0.849, while
		// its height stays 0.6.
		assertEquals(0.6F * Math.sqrt(2), extent(turned, 0), 1e-5);
		assertEquals(0.6F, extent(turned, 1), 1e-5);
		assertEquals(-0.15F, min(turned, 1), 1e-5);
	}

	@Test
	void renderersScaleTheirModels() {
		Launcher.load();
		ClientLevel level = new ClientLevel();
		// Only these two renderers are checked for a scale: 2.5 for the baba and 1.5 for the
		// Like-Like.
		Map<Supplier<? extends EntityType<?>>, Float> scales = Map.of(PelviNexModEntities.DEKU_BABA, 2.5F, PelviNexModEntities.LIKE_LIKE, 1.5F);
		scales.forEach((type, scale) -> {
			Entity e = type.get().create(level);
			List<Vector3f> drawn = ClientHost.render(e, 0).values().iterator().next();
			// The same posed model drawn with no transform: the drawn height is the scale times it.
			List<Vector3f> raw = new ArrayList<>();
			EntityModel<?> m = model(type);
			// An identity pose stack records the model as the render call left it posed, so the
			// height ratio isolates the renderer's own scale. For example, a raw height of 1 drawn
			// as 2.5 gives 2.5.
			m.m_7695_(new PoseStack(), (x, y, z, light, overlay) -> raw.add(new Vector3f(x, y, z)), 0, 0, 1, 1, 1, 1);
			assertEquals(scale, extent(drawn, 1) / extent(raw, 1), 1e-4, type.get().toString());
		});
	}
}
