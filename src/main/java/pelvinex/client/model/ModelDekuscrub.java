/*
 * Defines and animates a three-part entity model: a head carrying leaf and snout cubes, a body,
 * and a flat shrub base, all anchored at the same offset. createBodyLayer builds the mesh and
 * texture size, the constructor fetches the three named top-level parts from the baked root, and
 * the render method draws them with shared light, overlay and color. Each animation call first
 * resets the parts to rest and aims the head from the look angles. Then, for DekuScrubEntity
 * instances only, it adds a shake while hesitating and shifts head and body as burrow progress
 * rises, while the shrub keeps its rest value.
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
import net.minecraft.world.entity.Entity;

import pelvinex.entity.DekuScrubEntity;

public class ModelDekuscrub<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zelda_foes", "model_dekuscrub"), "main");

	/**
	 * π/180 as a float; converts the degree-valued look angles into radians.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart Shrub;

	/**
	 * The names looked up here must match the top-level names given in createBodyLayer, or the
	 * parts will not be found.
	 */
	public ModelDekuscrub(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.Shrub = root.m_171324_("Shrub");
	}

	/**
	 * Each leaf, snout and body cube is a child of Head or Body with its own fixed pose, so it
	 * follows whatever offsets and rotations the animation method applies to its parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition Leafs_r1_r1 = Head.m_171599_("Leafs_r1_r1", CubeListBuilder.m_171558_().m_171514_(54, 19).m_171488_(-3.8772F, -18.7766F, -10.5F, 10.0F, 0.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5137F, -4.7696F, -9.5058F, -1.4725F, -0.478F, 1.5255F));

		PartDefinition Leafs_r2_r1 = Head.m_171599_("Leafs_r2_r1", CubeListBuilder.m_171558_().m_171514_(62, 20).m_171488_(-3.6F, -20.627F, -8.9202F, 10.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.4848F, -6.3624F, -0.1342F, 1.0908F, -1.4835F, 0.0F));

		PartDefinition Leafs_r3_r1 = Head.m_171599_("Leafs_r3_r1", CubeListBuilder.m_171558_().m_171514_(78, 31).m_171488_(10.3894F, -14.9926F, -2.5F, 2.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(72, 25).m_171488_(6.3894F, -14.9926F, -4.5F, 4.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9559F, -10.0106F, 8.2969F, 1.4835F, 0.0F, -1.5708F));

		PartDefinition Leafs_r4_r1 = Head.m_171599_("Leafs_r4_r1", CubeListBuilder.m_171558_().m_171514_(72, 24).m_171488_(6.3894F, -15.5102F, -5.4736F, 4.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.6329F, -10.0106F, 5.0988F, 2.2689F, 0.0F, -1.5708F));

		PartDefinition Leafs_r5_r1 = Head.m_171599_("Leafs_r5_r1", CubeListBuilder.m_171558_().m_171514_(72, 12).m_171488_(6.3894F, -15.356F, -3.398F, 4.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.3345F, -10.0106F, 5.5484F, 0.6545F, 0.0F, -1.5708F));

		PartDefinition Leafs_r6_r1 = Head.m_171599_("Leafs_r6_r1", CubeListBuilder.m_171558_().m_171514_(67, 13).m_171488_(-3.4024F, -18.0468F, -3.8898F, 10.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.9689F, -6.358F, 6.5646F, 1.1132F, -0.5802F, -0.0455F));

		PartDefinition Leafs_r7_r1 = Head.m_171599_("Leafs_r7_r1", CubeListBuilder.m_171558_().m_171514_(67, 16).m_171488_(-3.6188F, -17.8992F, -4.9208F, 10.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.475F, -3.9466F, 4.7991F, 2.0176F, -0.7545F, -3.0894F));

		PartDefinition Leafs_r8_r1 = Head.m_171599_("Leafs_r8_r1", CubeListBuilder.m_171558_().m_171514_(62, 7).m_171488_(-3.6F, -20.3822F, -3.9312F, 10.0F, 0.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.4394F, -3.9463F, -1.6154F, -1.0908F, -1.4835F, 0.0F));

		PartDefinition Leafs_r9_r1 = Head.m_171599_("Leafs_r9_r1", CubeListBuilder.m_171558_().m_171514_(50, 24).m_171488_(-7.6F, -16.85F, -10.5F, 14.0F, 0.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.753F, 0.0F, -0.8109F, 0.0F, -1.4835F, 0.0F));

		PartDefinition Snout_r1_r1 = Head.m_171599_("Snout_r1_r1", CubeListBuilder.m_171558_().m_171514_(20, 34).m_171488_(-2.672F, -10.35F, 1.804F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(4, 22).m_171488_(-5.672F, -16.85F, -6.196F, 10.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(10, 42).m_171488_(-5.672F, -14.85F, -8.196F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 32).m_171488_(-5.672F, -12.85F, -8.196F, 10.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.9852F, 0.0F, -2.6809F, 3.1416F, -0.0873F, -3.1416F));

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition Body_r1_r1 = Body.m_171599_("Body_r1_r1", CubeListBuilder.m_171558_().m_171514_(6, 46).m_171488_(-2.218F, -2.85F, 0.0508F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(4, 39).m_171488_(-2.218F, -2.85F, 0.0508F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(4, 39).m_171488_(-4.218F, -2.85F, -5.9492F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 43).m_171488_(-2.218F, -2.85F, -7.9492F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(4, 39).m_171488_(3.782F, -2.85F, -5.9492F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(0, 2).m_171488_(-2.218F, -4.85F, -5.9492F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.704F, 0.0F, -2.0181F, 3.1416F, -0.7854F, -3.1416F));

		// The shrub is one flat 6×0×34 strip plus two rotated child copies that differ in rotation
		// and small offsets, giving a star of flat strips.
		PartDefinition Shrub = partdefinition.m_171599_("Shrub", CubeListBuilder.m_171558_().m_171514_(35, 52).m_171488_(-3.2964F, -0.85F, -16.7786F, 6.0F, 0.0F, 34.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition cube_r3_r1 = Shrub.m_171599_("cube_r3_r1", CubeListBuilder.m_171558_().m_171514_(35, 51).m_171488_(-2.676F, -0.83F, -16.881F, 6.0F, 0.0F, 34.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.0472F, 0.0F));

		PartDefinition cube_r2_r1 = Shrub.m_171599_("cube_r2_r1", CubeListBuilder.m_171558_().m_171514_(35, 53).m_171488_(-2.07F, -0.81F, -16.4326F, 6.0F, 0.0F, 34.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -2.2253F, 0.0F));

		// The 128×128 texture size must match the texture image, or the UV offsets given above
		// will sample the wrong regions.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
						float red, float green, float blue, float alpha) {
		// Children draw through these calls, so only the three top-level parts are rendered
		// directly.
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Shrub.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// ModelPart fields keep their values between calls, so every frame restarts from rest;
		// without this reset the += shake below would build up across frames.
		Head.f_104201_ = 24.0F;
		Head.f_104200_ = 0.0F;
		Body.f_104201_ = 24.0F;
		Body.f_104200_ = 0.0F;
		Shrub.f_104201_ = 24.0F;
		Shrub.f_104200_ = 0.0F;
		Head.f_104204_ = netHeadYaw * DEG_TO_RAD;
		Head.f_104203_ = headPitch * DEG_TO_RAD;

		// Other entity types get only the head look angles set above.
		if (entity instanceof DekuScrubEntity scrub) {
			if (scrub.isHesitating()) {
				// The shake ranges over ±0.6, and the shrub moves by 0.3 of that, at most ±0.18,
				// so the base trembles less than the head and body.
				float shake = (float) Math.sin(ageInTicks * 2.5F) * 0.6F;
				Head.f_104200_ += shake;
				Body.f_104200_ += shake;
				Shrub.f_104200_ += shake * 0.3F;
				Head.f_104201_ += 1.5F;
				Body.f_104201_ += 1.5F;
			}

			// scrub.f_19797_ is subtracted to leave the fractional part of the tick; for example,
			// ageInTicks 100.4 and f_19797_ 100 pass 0.4 to getBurrowProgress.
			float partialTick = ageInTicks - scrub.f_19797_;
			float progress = scrub.getBurrowProgress(partialTick);
			if (progress > 0.0F) {
				// These are absolute assignments, so they replace the +1.5 hesitation offset
				// rather than adding to it. For example, progress 0.25 gives sinkAmount 5 and
				// f_104201_ 29, and progress 1.0 gives 44.
				float sinkAmount = progress * 20.0F;
				Head.f_104201_ = 24.0F + sinkAmount;
				Body.f_104201_ = 24.0F + sinkAmount;

				// Past halfway, the head stops tracking the look angles, and both head rotations
				// are zeroed for the rest of the burrow.
				if (progress > 0.5F) {
					Head.f_104204_ = 0.0F;
					Head.f_104203_ = 0.0F;
				}
			}
		}
	}
}
