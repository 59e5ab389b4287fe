/*
 * Builds a four-legged tektite model out of five root parts and poses it every frame from the
 * state of a TektiteEntity. createBodyLayer defines the part tree on a 64x64 texture, and the
 * constructor looks up the same five root names from the baked tree. m_6973_ first puts every
 * animated field back to its rest value, then hands off to one state method, which may call
 * applyLegTuck. m_7695_ then draws the five roots. The part fields are shared, mutable state
 * between these two calls.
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

import pelvinex.entity.TektiteEntity;

public class Modeltektite<T extends Entity> extends EntityModel<T> {
	/**
	 * Names this layer "main" under namespace "zelda_foes" and path "modeltektite", so the layer
	 * definition and the model lookup can be matched.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zelda_foes", "modeltektite"), "main");
	/**
	 * Root parts filled in by the constructor. Their position and rotation fields are overwritten
	 * on every m_6973_ call.
	 */
	public final ModelPart Body;
	public final ModelPart Back_right;
	public final ModelPart Back_left;
	public final ModelPart front_left;
	public final ModelPart front_right;

	// Animation constants
	private static final float BODY_REST_Y = 14.0714F;
	/**
	 * Matches the y pivot of all four leg roots (17) in createBodyLayer.
	 */
	private static final float LEG_REST_Y = 17F;

	/**
	 * Each name must match a root name declared in createBodyLayer exactly, or the lookup cannot
	 * pair the field with its part.
	 */
	public Modeltektite(ModelPart root) {
		this.Body = root.m_171324_("Body");
		this.Back_right = root.m_171324_("Back_right");
		this.Back_left = root.m_171324_("Back_left");
		this.front_left = root.m_171324_("front_left");
		this.front_right = root.m_171324_("front_right");
	}

	/**
	 * Every root carries an empty cube list and holds its cubes in rotated children, so moving or
	 * rotating a root carries all of its child cubes with it. The legs are mirror copies of one
	 * another: left and right negate x offsets and the y and z rotations, while front and back
	 * negate z offsets and the x and y rotations.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body_top child's pivot (0, 9.9286, 0.2143) plus this pivot (0, 14.0714, -0.2143)
		// places the top cubes at (0, 24, 0) in root space.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 14.0714F, -0.2143F));

		// Head and neck both use x rotation -0.3927, so they tilt together. The second cube is
		// only 0.2 units tall and forms a thin slab under the head block.
		Body.m_171599_("Head_2_r1", CubeListBuilder.m_171558_().m_171514_(36, 22).m_171488_(-5.0F, -11.0F, -13.0F, 10.0F, 6.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(20, 36).m_171488_(-5.0F, -5.1F, -11.5F, 10.0F, 0.2F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.2226F, -3.2257F, -0.3927F, 0.0F, 0.0F));

		Body.m_171599_("neck_r_r1", CubeListBuilder.m_171558_().m_171514_(8, 52).m_171488_(3.0F, -10.0F, -9.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 36).m_171488_(-5.0F, -10.0F, -9.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 12.0745F, -2.9973F, -0.3927F, 0.0F, 0.0F));

		// The negative deformations (-0.1 and -0.05) shrink the inner cubes slightly. Their faces
		// then sit just inside the 16-unit outer cube instead of lying on the same planes.
		Body.m_171599_("body_top_r1", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-4.0F, -11.75F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.1F))
				.m_171514_(0, 22).m_171488_(-6.0F, -10.75F, -6.0F, 12.0F, 2.0F, 12.0F, new CubeDeformation(-0.05F))
				.m_171514_(0, 0).m_171488_(-8.0F, -10.5F, -8.0F, 16.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.9286F, 0.2143F, 0.0F, 0.7854F, 0.0F));

		// Leg roots sit at x ±3, y 17, z ±3. Their children's large pivot offsets carry the cubes
		// out to the splayed leg positions.
		PartDefinition Back_right = partdefinition.m_171599_("Back_right", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 17.0F, 3.0F));

		Back_right.m_171599_("cube_r7_r1", CubeListBuilder.m_171558_().m_171514_(44, 36).m_171488_(-7.75F, -13.0F, 3.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9373F, -5.5618F, -5.7778F, -0.8027F, -0.1841F, -0.5981F));

		Back_right.m_171599_("cube_r6_r1", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-12.4715F, -11.8954F, 10.4937F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1161F, 14.9312F, -0.5555F, 0.4122F, -0.0246F, 0.3615F));

		Back_right.m_171599_("cube_r5_r1", CubeListBuilder.m_171558_().m_171514_(12, 8).m_171488_(-11.2339F, -2.0201F, 11.2448F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1266F, 11.2127F, 1.9726F, 0.3373F, -0.2672F, 0.0449F));

		Back_right.m_171599_("cube_r4_r1", CubeListBuilder.m_171558_().m_171514_(11, 12).m_171488_(-12.4727F, -1.9616F, 10.8912F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.4229F, 14.3636F, 1.9882F, 0.3353F, -0.2693F, 0.3067F));

		// Same pose as Back_right with x values, y rotation and z rotation negated, and a
		// different UV region.
		PartDefinition Back_left = partdefinition.m_171599_("Back_left", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 17.0F, 3.0F));

		Back_left.m_171599_("cube_r11_r1", CubeListBuilder.m_171558_().m_171514_(32, 40).m_171488_(4.75F, -13.0F, 3.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9373F, -5.5618F, -5.7778F, -0.8027F, 0.1841F, 0.5981F));

		Back_left.m_171599_("cube_r10_r1", CubeListBuilder.m_171558_().m_171514_(30, 50).m_171488_(10.4715F, -11.8954F, 10.4937F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.1161F, 14.9312F, -0.5555F, 0.4122F, 0.0246F, -0.3615F));

		Back_left.m_171599_("cube_r9_r1", CubeListBuilder.m_171558_().m_171514_(12, 2).m_171488_(10.2339F, -2.0201F, 11.2448F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1266F, 11.2127F, 1.9726F, 0.3373F, 0.2672F, -0.0449F));

		Back_left.m_171599_("cube_r8_r1", CubeListBuilder.m_171558_().m_171514_(12, 5).m_171488_(11.4727F, -1.9616F, 10.8912F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.4229F, 14.3636F, 1.9882F, 0.3353F, 0.2693F, -0.3067F));

		// Mirrors Back_left front to back. For example, the thigh's z span 3.5..6.5 becomes
		// -6.5..-3.5, and the x and y rotations flip sign.
		PartDefinition front_left = partdefinition.m_171599_("front_left", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 17.0F, -3.0F));

		front_left.m_171599_("cube_r15_r1", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(4.75F, -13.0F, -6.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9373F, -5.5618F, 5.7778F, 0.8027F, -0.1841F, 0.5981F));

		front_left.m_171599_("cube_r14_r1", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(10.4715F, -11.8954F, -12.4937F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.1161F, 14.9312F, 0.5555F, -0.4122F, -0.0246F, -0.3615F));

		front_left.m_171599_("cube_r13_r1", CubeListBuilder.m_171558_().m_171514_(4, 10).m_171488_(10.2339F, -2.0201F, -12.2448F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1266F, 11.2127F, -1.9726F, -0.3373F, -0.2672F, -0.0449F));

		front_left.m_171599_("cube_r12_r1", CubeListBuilder.m_171558_().m_171514_(8, 10).m_171488_(11.4727F, -1.9616F, -11.8912F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.4229F, 14.3636F, -1.9882F, -0.3353F, -0.2693F, -0.3067F));

		PartDefinition front_right = partdefinition.m_171599_("front_right", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 17.0F, -3.0F));

		front_right.m_171599_("cube_r19_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.75F, -13.0F, -6.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9373F, -5.5618F, 5.7778F, 0.8027F, 0.1841F, -0.5981F));

		front_right.m_171599_("cube_r18_r1", CubeListBuilder.m_171558_().m_171514_(44, 46).m_171488_(-12.4715F, -11.8954F, -12.4937F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1161F, 14.9312F, 0.5555F, -0.4122F, 0.0246F, 0.3615F));

		front_right.m_171599_("cube_r17_r1", CubeListBuilder.m_171558_().m_171514_(9, 0).m_171488_(-11.2339F, -2.0201F, -12.2448F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1266F, 11.2127F, -1.9726F, -0.3373F, 0.2672F, 0.0449F));

		front_right.m_171599_("cube_r16_r1", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-12.4727F, -1.9616F, -11.8912F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.4229F, 14.3636F, -1.9882F, -0.3353F, 0.2693F, 0.3067F));

		// Every UV offset used above has to fall inside this 64x64 texture.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Draws each root with the same light, overlay and colour. Child cubes are drawn through their
	 * root.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Back_right.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Back_left.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.front_left.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.front_right.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The reset is needed because each state method sets only some fields, and applyLegTuck adds
	 * to the current rotation. Without it, values would carry over and build up between calls. An
	 * entity that is not a TektiteEntity is left in the rest pose.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Reset to rest pose
		Body.f_104201_ = BODY_REST_Y;
		Body.f_104203_ = 0;
		Body.f_104204_ = 0;
		Body.f_104205_ = 0;

		Back_right.f_104201_ = LEG_REST_Y;
		Back_left.f_104201_ = LEG_REST_Y;
		front_left.f_104201_ = LEG_REST_Y;
		front_right.f_104201_ = LEG_REST_Y;

		Back_right.f_104203_ = 0;
		Back_left.f_104203_ = 0;
		front_left.f_104203_ = 0;
		front_right.f_104203_ = 0;

		Back_right.f_104205_ = 0;
		Back_left.f_104205_ = 0;
		front_left.f_104205_ = 0;
		front_right.f_104205_ = 0;

		if (entity instanceof TektiteEntity tektite) {
			int state = tektite.getAnimState();
			// Passes only the fractional part of ageInTicks; for example, 37.25 gives 0.25.
			float tuck = tektite.getLegTuckProgress(ageInTicks - (int)ageInTicks);

			// No default branch, so a state value that matches none of the four cases keeps the
			// rest pose set above.
			switch (state) {
				case TektiteEntity.STATE_IDLE -> animateIdle(ageInTicks, tuck, tektite);
				case TektiteEntity.STATE_WINDUP -> animateWindup(ageInTicks, tuck);
				case TektiteEntity.STATE_AIRBORNE -> animateAirborne(tuck);
				case TektiteEntity.STATE_LANDING -> animateLanding(tuck);
			}
		}
	}

	// === Animation Methods ===

	/**
	 * Idle state: gentle bob, optional leg tuck and shuffling
	 */
	private void animateIdle(float ageInTicks, float tuck, TektiteEntity tektite) {
		// Subtle bob breathing
		float bob = Mth.m_14031_(ageInTicks * 0.1f) * 0.5f;
		// The helper's output is scaled by 0.5 around the rest height, and the 0.1 factor makes
		// the cycle run ten times slower than ageInTicks.
		Body.f_104201_ = BODY_REST_Y + bob;

		// Slight leg tuck if progressing to jump
		if (tuck > 0.01f) {
			// Tuck values at or below 0.01 are skipped, so a near-zero tuck leaves the legs at
			// rest.
			applyLegTuck(tuck);
		}

		// Subtle shuffling visual if is_shuffling
		if (tektite.isShuffling()) {
			// Alternating leg movement
			float shuffleCycle = ageInTicks * 0.4f;
			// Shuffling moves only y offsets, so it stacks with any tuck rotation applied above.
			float tap = Mth.m_14031_(shuffleCycle) * 0.8f;
			// Front legs move opposite each other, and each back leg moves at half amplitude
			// against the front leg on its side. With tap 0.8, front_left is 17.8, front_right
			// 16.2, Back_left 16.6 and Back_right 17.4.
			front_left.f_104201_ = LEG_REST_Y + tap;
			front_right.f_104201_ = LEG_REST_Y - tap;
			Back_left.f_104201_ = LEG_REST_Y - tap * 0.5f;
			Back_right.f_104201_ = LEG_REST_Y + tap * 0.5f;
		}
	}

	/**
	 * Windup: crouch with legs bracing
	 */
	private void animateWindup(float ageInTicks, float tuck) {
		// Crouch - body dips down as legs brace
		Body.f_104201_ = BODY_REST_Y + 2.0f;

		// Legs spread for braced pose
		float brace = 0.15f;
		// Right legs get negative z rotation and left legs positive, so the pair spreads
		// symmetrically.
		Back_right.f_104205_ = -brace;
		front_right.f_104205_ = -brace;
		Back_left.f_104205_ = brace;
		front_left.f_104205_ = brace;

		// Legs shoot out slightly
		Back_right.f_104203_ = -0.1f;
		Back_left.f_104203_ = -0.1f;
		front_right.f_104203_ = 0.1f;
		front_left.f_104203_ = 0.1f;

		// Apply tuck progress for visual feedback
		if (tuck > 0.01f) {
			applyLegTuck(tuck * 0.5f);
		}
	}

	/**
	 * Mid-air: legs follow the tuck progress
	 */
	private void animateAirborne(float tuck) {
		// Every other field stays at the rest values set in m_6973_.
		applyLegTuck(tuck);
	}

	/**
	 * Landing: impact splay
	 */
	private void animateLanding(float tuck) {
		// Impact - body squashes down
		Body.f_104201_ = BODY_REST_Y + 1.0f;

		// Legs explode outward from impact
		float splay = 0.25f;
		Back_right.f_104205_ = -splay;
		front_right.f_104205_ = -splay;
		Back_left.f_104205_ = splay;
		front_left.f_104205_ = splay;

		// Legs ground at impact point
		Back_right.f_104201_ = LEG_REST_Y + 0.5f;
		Back_left.f_104201_ = LEG_REST_Y + 0.5f;
		front_right.f_104201_ = LEG_REST_Y + 0.5f;
		front_left.f_104201_ = LEG_REST_Y + 0.5f;

		// Slight tuck start
		if (tuck > 0.01f) {
			// Scaled by 0.3, the largest fold here is 0.24.
			applyLegTuck(tuck * 0.3f);
		}
	}

	/**
	 * Helper: apply leg tuck progress as a fold rotation
	 */
	private void applyLegTuck(float tuck) {
		// Fold legs inward
		float foldRot = 0.8f * tuck;
		// Back legs gain the fold and front legs lose it, so the two pairs fold in mirror
		// directions. For example, tuck 0.5 gives a fold of 0.4.
		Back_right.f_104203_ += foldRot;
		Back_left.f_104203_ += foldRot;
		front_right.f_104203_ -= foldRot;
		front_left.f_104203_ -= foldRot;
	}
}
