/*
 * Builds and animates a block model for the cave dodongo entity from five top-level parts: head,
 * body, mane and two forelegs. createBodyLayer defines every part and its child boxes under string
 * names, and the constructor looks up the same five names, so the two must stay in step. Each
 * frame m_6973_ sets rotation fields on the head and forelegs, and m_7695_ then draws the five
 * parts in order. For a CaveDodongoEntity, the attack phase can override the look and walk values
 * set earlier in the same call.
 */
package pelvinex.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import pelvinex.entity.CaveDodongoEntity;

// Cave Dodongo model: head, body with tail, fins and two forelegs.  128×128 texture.
public class Modelcavedodongo<T extends Entity> extends EntityModel<T> {

	/**
	 * Pairs a "zelda_foes" resource location with the "main" layer name; the layer built by
	 * createBodyLayer is expected to be registered under this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
		new ModelLayerLocation(new ResourceLocation("zelda_foes", "modelcavedodongo"), "main");

	/**
	 * Equals π/180 and turns degrees into radians, so a 90° head yaw becomes about 1.5708.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	/**
	 * Only these five parts are drawn and posed; the named child boxes are reached only through
	 * them.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart mane;
	public final ModelPart front_right_leg;
	public final ModelPart front_left_leg;

	/**
	 * Each string must match a top-level name passed to root.m_171599_ in createBodyLayer; child
	 * names such as "Head_r1" are not looked up here.
	 */
	public Modelcavedodongo(ModelPart root) {
		this.head           = root.m_171324_("head");
		this.body           = root.m_171324_("body");
		this.mane           = root.m_171324_("mane");
		this.front_right_leg = root.m_171324_("front_right_leg");
		this.front_left_leg  = root.m_171324_("front_left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// ── Head + horn ─────────────────────────────────────────
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_(),
			PartPose.m_171419_(0.0F, 9.0F, -6.5F));

		head.m_171599_("Head_r1", CubeListBuilder.m_171558_()
			.m_171514_(49, 58)
			.m_171488_(-7.0F, -6.5784F, -14.5345F, 12.0F, 9.0F, 19.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(1.0F, 3.0F, -1.5F, 0.5672F, 0.0F, 0.0F));

		head.m_171599_("HeadHorn_r1", CubeListBuilder.m_171558_()
			.m_171514_(120, 20)
			.m_171488_(-1.0F, -5.4612F, -7.884F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 0.0F, -1.75F, -0.2618F, 0.0F, 0.0F));

		// ── Body + tail ──────────────────────────────────────────
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_(),
			PartPose.m_171419_(0.0F, 7.0F, 4.5F));

		// Three boxes run end to end along z: -8.5 + 26 = 17.5 and 17.5 + 24 = 41.5, so each
		// segment starts where the previous one ends.
		body.m_171599_("tail1_r1", CubeListBuilder.m_171558_()
			.m_171514_(0, 0)
			.m_171488_(-8.0F, -16.0F, -8.5F, 16.0F, 14.0F, 26.0F, new CubeDeformation(0.0F))
			.m_171514_(2, 2)
			.m_171488_(-5.0F, -16.0F, 17.5F, 10.0F, 13.0F, 24.0F, new CubeDeformation(0.0F))
			.m_171514_(0, 26)
			.m_171488_(-3.0F, -13.0F, 41.5F, 5.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 13.0F, -4.5F, -0.1309F, 0.0F, 0.0F));

		// A separate child with its own angle of 0.1745, because the tail tip tilts differently
		// from tail1_r1, which uses -0.1309.
		body.m_171599_("tail2_r1", CubeListBuilder.m_171558_()
			.m_171514_(0, 109)
			.m_171488_(-3.0F, 3.0F, 51.25F, 5.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 13.0F, -4.5F, 0.1745F, 0.0F, 0.0F));

		// ── Mane / spines ────────────────────────────────────────
		PartDefinition mane = root.m_171599_("mane", CubeListBuilder.m_171558_(),
			PartPose.m_171419_(0.0F, -7.0F, -2.5F));

		// Fin boxes have zero size on x, so each fin is a flat plane at x = 0.
		mane.m_171599_("fin1_r1", CubeListBuilder.m_171558_()
			.m_171514_(90, 0)
			.m_171488_(0.0F, -25.0F, -6.5F, 0.0F, 10.0F, 19.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 27.0F, 2.5F, -0.0873F, 0.0F, 0.0F));

		// The two fin boxes sit along z at 15.5 to 27.5 and 30.5 to 40.5.
		mane.m_171599_("fin3_r1", CubeListBuilder.m_171558_()
			.m_171514_(95, 0)
			.m_171488_(0.0F, -20.0F, 30.5F, 0.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
			.m_171514_(97, 9)
			.m_171488_(0.0F, -23.0F, 15.5F, 0.0F, 8.0F, 12.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(0.0F, 27.0F, 2.5F, -0.1309F, 0.0F, 0.0F));

		// ── Forelegs ─────────────────────────────────────────────
		PartDefinition front_right_leg = root.m_171599_("front_right_leg", CubeListBuilder.m_171558_()
			.m_171514_(78, 109)
			.m_171488_(-9.0F, 10.0F, -16.0F, 10.0F, 4.0F, 15.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(-8.0F, 10.0F, 14.5F));

		front_right_leg.m_171599_("Front_right_toe1_r1", CubeListBuilder.m_171558_()
			.m_171514_(116, 121)
			.m_171488_(-10.0F, 1.0F, -3.75F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(8.0F, 10.0F, -12.5F, 0.0F, -0.3927F, 0.0F));

		front_right_leg.m_171599_("Front_right_toe2_r1", CubeListBuilder.m_171558_()
			.m_171514_(116, 121)
			.m_171488_(-15.75F, 1.0F, -10.75F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(8.0F, 10.0F, -12.5F, 0.0F, 0.2182F, 0.0F));

		front_right_leg.m_171599_("front_right_leg_r1", CubeListBuilder.m_171558_()
			.m_171514_(104, 107)
			.m_171488_(-14.0F, -15.0F, 5.5F, 6.0F, 15.0F, 6.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(8.0F, 10.0F, -12.5F, -0.3491F, 0.0F, 0.0F));

		// Mirrors the right foreleg across x: the pivot is 8 instead of -8, the foot box spans -1
		// to 9 instead of -9 to 1, and the child offsets use -8 instead of 8.
		PartDefinition front_left_leg = root.m_171599_("front_left_leg", CubeListBuilder.m_171558_()
			.m_171514_(78, 109)
			.m_171488_(-1.0F, 10.0F, -16.0F, 10.0F, 4.0F, 15.0F, new CubeDeformation(0.0F))
			, PartPose.m_171419_(8.0F, 10.0F, 14.5F));

		// The fifth pose value is negated relative to the right toe (0.3927 against -0.3927) so
		// the toes splay symmetrically.
		front_left_leg.m_171599_("Front_left_toe1_r1", CubeListBuilder.m_171558_()
			.m_171514_(116, 121)
			.m_171488_(8.0F, 1.0F, -3.75F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(-8.0F, 10.0F, -12.5F, 0.0F, 0.3927F, 0.0F));

		front_left_leg.m_171599_("Front_left_toe2_r1", CubeListBuilder.m_171558_()
			.m_171514_(116, 121)
			.m_171488_(13.75F, 1.0F, -10.75F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(-8.0F, 10.0F, -12.5F, 0.0F, -0.2182F, 0.0F));

		front_left_leg.m_171599_("front_left_leg_r1", CubeListBuilder.m_171558_()
			.m_171514_(104, 107)
			.m_171488_(8.0F, -15.0F, 5.5F, 6.0F, 15.0F, 6.0F, new CubeDeformation(0.0F))
			, PartPose.m_171423_(-8.0F, 10.0F, -12.5F, -0.3491F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 128, 128);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws parts one after another with the same light, overlay and colour; a part left out
		// of this list is not drawn, even if its pose is set.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		mane.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		front_right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		front_left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Look angles arrive in degrees and are stored in radians; the attack phases below may
		// overwrite both values.
		head.f_104204_ = netHeadYaw * DEG_TO_RAD;
		head.f_104203_ = headPitch  * DEG_TO_RAD;

		// Walk animation
		front_right_leg.f_104203_ = Mth.m_14089_(limbSwing *  1.0F) * 1.0F * limbSwingAmount;
		// Same expression as the right leg but with the opposite sign, so the legs swing in
		// opposite directions; a limbSwingAmount of 0 leaves both at 0.
		front_left_leg.f_104203_  = Mth.m_14089_(limbSwing *  1.0F) * -1.0F * limbSwingAmount;

		// Attack-phase poses override the head and freeze the legs
		if (entity instanceof CaveDodongoEntity dodongo) {
			// Runs after the look and walk assignments on purpose, so a phase can replace those
			// values within the same frame; entities of any other type keep only look and walk.
			switch (dodongo.getAttackPhase()) {
				case CaveDodongoEntity.PHASE_CHARGING -> {
					// Holds the head at -0.7 plus a small oscillation with factor 0.05 driven by
					// ageInTicks, replacing the player-driven pitch; the legs are zeroed so they
					// stay still while charging.
					head.f_104203_ = -0.7F + Mth.m_14031_(ageInTicks * 0.15F) * 0.05F;
					front_right_leg.f_104203_ = 0.0F;
					front_left_leg.f_104203_  = 0.0F;
				}
				// Uses a faster ageInTicks factor of 0.3 with a smaller amplitude of 0.03 around
				// -0.5, and also zeroes the yaw so the head points straight ahead during this
				// phase.
				case CaveDodongoEntity.PHASE_BREATHING -> {
					head.f_104203_ = -0.5F + Mth.m_14031_(ageInTicks * 0.3F) * 0.03F;
					head.f_104204_ = 0.0F;
					front_right_leg.f_104203_ = 0.0F;
					front_left_leg.f_104203_  = 0.0F;
				}
				case CaveDodongoEntity.PHASE_COOLDOWN -> {
					// Uses a positive base of 0.15, unlike the negative bases of charging and
					// breathing, with the slowest factor of 0.1 and the largest amplitude of 0.08.
					head.f_104203_ = 0.15F + Mth.m_14031_(ageInTicks * 0.1F) * 0.08F;
					front_right_leg.f_104203_ = 0.0F;
					front_left_leg.f_104203_  = 0.0F;
				}
				// Any other phase value keeps the look and walk rotations computed above.
				default -> { /* normal walk */ }
			}
		}
	}
}
