/*
 * Poses and draws a six-part humanoid for the Redead. createBodyLayer builds the mesh, and the
 * constructor picks the parts out of the baked root by name. The animation method rewrites their
 * rotations on every call, then the draw method renders them. It first sets a walking and looking
 * pose from its arguments. Only for a RedeadEntity does it add the tensing tremble and the scream
 * pose, read from the entity's flags.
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

import pelvinex.entity.RedeadEntity;

/**
 * Redead model: a plain humanoid body that walks, looks, trembles while tensing and throws its
 * head back with raised arms while screaming.
 */
public class ModelRedead<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zelda_foes", "model_redead"), "main");

	/**
	 * Degrees-to-radians factor, about pi/180, so a 30-degree head yaw becomes about 0.524.
	 */
	private static final float DEG_TO_RAD = 0.017453292F;

	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Each name must match one created in createBodyLayer, since the lookup is by that string.
	 */
	public ModelRedead(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		CubeDeformation none = new CubeDeformation(0.0F);

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, none), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, none), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The arm pivots sit 5 out from the centre at y 2. The right arm's box runs x -3 to 1
		// about its pivot, giving -8 to -4, just outside the body's -4 to 4. The left arm mirrors
		// it to 4 to 8.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104204_ = netHeadYaw * DEG_TO_RAD;
		this.head.f_104203_ = headPitch * DEG_TO_RAD;
		// This axis and the arm values below are zeroed on each call because only the tensing
		// branch writes them. Without the reset, a tremble left from an earlier call or entity
		// would stay on the shared model.
		this.head.f_104205_ = 0.0F;
		// Legs swing in opposition; arms swing half as far against their legs.
		float swing = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// Example: with limbSwingAmount 0.5 and the Mth result at 1, swing is 0.7. The legs get
		// 0.7 and -0.7, and the arms -0.35 and 0.35.
		this.right_leg.f_104203_ = swing;
		this.left_leg.f_104203_ = -swing;
		this.right_arm.f_104203_ = -swing * 0.5F;
		this.left_arm.f_104203_ = swing * 0.5F;
		this.right_arm.f_104205_ = 0.0F;
		this.left_arm.f_104205_ = 0.0F;

		if (entity instanceof RedeadEntity redead) {
			if (redead.isTensing()) {
				// A fast shiver of ±0.08 rad in the head and arms.
				float tremble = Mth.m_14031_(ageInTicks * 3.0F) * 0.08F;
				this.head.f_104205_ = tremble;
				this.right_arm.f_104205_ = tremble;
				this.left_arm.f_104205_ = -tremble;
			}
			// Checked after tensing, so with both flags set the scream's arm values replace the
			// tremble. The head keeps its tremble, because the scream writes no head value on that
			// axis.
			if (redead.isScreaming()) {
				// Head thrown back and both arms raised overhead, spread a little.
				this.head.f_104203_ = -0.6F;
				this.head.f_104204_ = 0.0F;
				this.right_arm.f_104203_ = -2.8F;
				this.left_arm.f_104203_ = -2.8F;
				this.right_arm.f_104205_ = 0.3F;
				this.left_arm.f_104205_ = -0.3F;
			}
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every part is drawn with the same pose stack and colour; none is parented, so each is
		// placed only by its own pivot.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
