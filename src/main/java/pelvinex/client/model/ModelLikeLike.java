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

import pelvinex.entity.LikeLikeEntity;

/**
 * Like-Like model: a stack of five ring segments, each a child of the one below.
 *
 * <pre>
 *   segment0  — base (10×3×10)
 *   segment1  — ring (9×3×9) — child of segment0
 *   segment2  — ring (10×3×10) — child of segment1
 *   segment3  — ring (9×3×9) — child of segment2
 *   segment4  — top (8×3×8) — child of segment3
 * </pre>
 *
 * <p>When idle, segments sway and pulse with phase-shifted waves.
 *
 * <p>While engulfing, segments widen horizontally, pulse, then contract.
 */
public class ModelLikeLike<T extends Entity> extends EntityModel<T> {

	/**
	 * Layer key; it must match the key used when the layer definition is registered.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zelda_foes", "model_like_like"), "main");

	private final ModelPart segment0;
	private final ModelPart segment1;
	private final ModelPart segment2;
	private final ModelPart segment3;
	private final ModelPart segment4;
	/**
	 * Listed bottom to top; index i sets the phase offset in the idle and engulf waves.
	 */
	private final ModelPart[] segments;

	/**
	 * Matches the 3-unit cube height and the -3 offset between segments.
	 */
	private static final float SEG_HEIGHT = 3.0F;

	/**
	 * Each segment is looked up in its parent, not in root, because createBodyLayer nests them.
	 */
	public ModelLikeLike(ModelPart root) {
		this.segment0 = root.m_171324_("segment0");
		this.segment1 = segment0.m_171324_("segment1");
		this.segment2 = segment1.m_171324_("segment2");
		this.segment3 = segment2.m_171324_("segment3");
		this.segment4 = segment3.m_171324_("segment4");
		this.segments = new ModelPart[]{segment0, segment1, segment2, segment3, segment4};
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition seg0 = partdefinition.m_171599_("segment0",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -3.0F, -5.0F, 10.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Pivot -3 sets each segment on top of its parent (3 units tall), so parent rotations
		// carry down the whole stack.
		PartDefinition seg1 = seg0.m_171599_("segment1",
				CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-4.5F, -3.0F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		PartDefinition seg2 = seg1.m_171599_("segment2",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -3.0F, -5.0F, 10.0F, 3.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		PartDefinition seg3 = seg2.m_171599_("segment3",
				CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-4.5F, -3.0F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		PartDefinition seg4 = seg3.m_171599_("segment4",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		// UV offsets (0,0), (0,13) and (0,25) are laid out on a 64x64 sheet; segments 0 and 2, and
		// 1 and 3, share the same texture area.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	// ========== setupAnim ==========

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
						float ageInTicks, float netHeadYaw, float headPitch) {

		// Entities other than LikeLikeEntity fall back to the idle animation.
		boolean engulfing = false;
		int engulfTick = 0;
		if (entity instanceof LikeLikeEntity likeLike) {
			engulfing = likeLike.isEngulfing();
			engulfTick = likeLike.getEngulfTick();
		}

		// Reset all segments
		for (ModelPart seg : segments) {
			// Every rotation and scale is reset each frame, since the engulf phases set only some
			// fields (for example only segment0's y scale) and old values would otherwise remain.
			seg.f_104203_ = 0.0F;
			seg.f_104204_ = 0.0F;
			seg.f_104205_ = 0.0F;
			seg.f_233553_ = 1.0F;
			seg.f_233554_ = 1.0F;
			seg.f_233555_ = 1.0F;
		}
		// The walking bob moves the base; the engulf path does not set it.
		segment0.f_104201_ = 24.0F;

		// Engulf overlay — horizontally expand segments
		if (engulfing) {
			animateEngulf(segments, engulfTick, ageInTicks);
		} else {
			animateIdle(segments, ageInTicks, limbSwing, limbSwingAmount);
		}
	}

	/**
	 * Idle animation — each segment sways and pulses with an offset phase.
	 */
	private void animateIdle(ModelPart[] segments, float ageInTicks,
							 float limbSwing, float limbSwingAmount) {
		// Per-segment phase offset produces a wave running up the stack
		for (int i = 0; i < segments.length; i++) {
			// Each segment is 0.9 rad behind the one below, so the sway climbs the stack like a
			// wave.
			float phaseOffset = i * 0.9F;
			float waveSpeed = 0.15F;
			float waveAmp = 0.06F;

			// Sway around the X axis
			float floatY = Mth.m_14031_(ageInTicks * waveSpeed + phaseOffset) * waveAmp;
			// Rotations are in radians; 0.06 rad is about 3.4 degrees, and children add their
			// parent's tilt on top.
			segments[i].f_104203_ = floatY;

			// Sway around the Z axis
			float wobble = Mth.m_14089_(ageInTicks * 0.12F + i * 0.7F) * 0.04F;
			segments[i].f_104205_ = wobble;

			// Slight horizontal scale pulse
			float scaleY = 1.0F + Mth.m_14031_(ageInTicks * 0.1F + i * 0.5F) * 0.03F;
			segments[i].f_233553_ = scaleY;
			segments[i].f_233555_ = scaleY;
		}

		// Base segment bobs up and down while walking
		if (limbSwingAmount > 0.01F) {
			// Bob of up to 1.5 units at full limb swing, following the walk cycle.
			float bodySway = Mth.m_14031_(limbSwing * 0.6F) * limbSwingAmount * 1.5F;
			// Only the base is moved; the children follow it through the hierarchy.
			segment0.f_104201_ = 24.0F + bodySway;
		} else {
			segment0.f_104201_ = 24.0F;
		}
	}

	/**
	 * Engulf animation — segments expand horizontally as if the "mouth" opens,
	 * then close.
	 * <p>Phase breakdown:
	 * <p>0–9 (15%): opening — widen horizontally
	 * <p>9–51 (70%): holding — pulse
	 * <p>51–60 (15%): closing — contract back
	 */
	private void animateEngulf(ModelPart[] segments, int engulfTick, float ageInTicks) {
		// The engulf cycle is 60 ticks long. Ticks above 60 give progress over 1, which stays in
		// the closing branch with contraction below 0.92.
		float progress = engulfTick / 60.0F; // 0.0 → 1.0

		if (progress < 0.15F) {
			// Opening — expand horizontally
			float openAmount = progress / 0.15F;
			for (int i = 0; i < segments.length; i++) {
				// Widens from 1.0 to 1.15 by tick 9; for example, tick 6 gives progress 0.1,
				// openAmount 0.667 and scale 1.1.
				float expand = 1.0F + openAmount * 0.15F;
				segments[i].f_233553_ = expand;
				segments[i].f_233555_ = expand;
			}
		} else if (progress < 0.85F) {
			// Holding — subtle breathing
			for (int i = 0; i < segments.length; i++) {
				// Breathing between 0.97 and 1.13 around 1.05; the 1.2 rad offset per segment
				// keeps the rings out of step.
				float breathe = 1.05F + Mth.m_14031_(ageInTicks * 0.3F + i * 1.2F) * 0.08F;
				segments[i].f_233553_ = breathe;
				segments[i].f_233555_ = breathe;
			}
			// Squash the base segment slightly
			segment0.f_233554_ = 0.95F;
		} else {
			// Closing — contract
			float closeAmount = (progress - 0.85F) / 0.15F;
			for (int i = 0; i < segments.length; i++) {
				// Contracts from 1.0 down to 0.92. This starts from 1.0, not from the held width
				// of about 1.05, so the width jumps when the hold ends.
				float contract = 1.0F - closeAmount * 0.08F;
				segments[i].f_233553_ = contract;
				segments[i].f_233555_ = contract;
			}
		}
	}

	// ========== render ==========

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
						int packedLight, int packedOverlay,
						float red, float green, float blue, float alpha) {
		// Child segments render through the root segment
		segment0.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
