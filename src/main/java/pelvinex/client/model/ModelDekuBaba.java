/*
 * Defines the Deku Baba's mesh and its per-frame animation: a flat ground shrub, plus a stalk
 * bb_main that carries two mouth halves as children. The setup method first resets every animated
 * field, because it sets them only under conditions. It then sinks and hides the stalk by burrow
 * progress, opens the jaws on a wave, spins the stalk during a sweep and adds a slight sway. The
 * render method draws the shrub every time and draws the stalk only while its f_104207_ flag is
 * true.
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

import pelvinex.entity.DekuBabaEntity;
import pelvinex.entity.DekuBabaSweepGoal;

public class ModelDekuBaba<T extends Entity> extends EntityModel<T> {
    /**
     * The layer is identified as zelda_foes:model_dekubaba with layer name main, and it is built
     * from createBodyLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("zelda_foes", "model_dekubaba"), "main");
    private final ModelPart Groundshrub;
    private final ModelPart Mouth_front;
    private final ModelPart Mouth_back;
    private final ModelPart bb_main;

    public ModelDekuBaba(ModelPart root) {
        this.Groundshrub = root.m_171324_("Groundshrub");
        this.bb_main = root.m_171324_("bb_main");
        // The mouth halves are looked up under bb_main because they are defined as its children,
        // so any sink, spin or hide of the stalk carries them along.
        this.Mouth_front = bb_main.m_171324_("Mouth_front");
        this.Mouth_back = bb_main.m_171324_("Mouth_back");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Cubes with zero height are flat planes lying on the ground. The leaf rotations use
        // 3.1416, which is about pi, and 0.3491, which is about 20 degrees.
        PartDefinition Groundshrub = partdefinition.m_171599_("Groundshrub", CubeListBuilder.m_171558_().m_171514_(4, 12).m_171488_(-2.0F, 0.0F, -2.0F, 3.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.5F));

        Groundshrub.m_171599_("shrubwest_r1", CubeListBuilder.m_171558_().m_171514_(6, 15).m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.0F, 0.0F, -0.5F, 0.0F, 3.1416F, 0.3491F));

        Groundshrub.m_171599_("shrubwest_r2", CubeListBuilder.m_171558_().m_171514_(6, 15).m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 0.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.0F, 0.0F, -0.5F, 0.0F, 0.0F, -0.3491F));

        Groundshrub.m_171599_("shrubsouth_r1", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, 0.0F, -2.0F, 0.3491F, 3.1416F, 0.0F));

        Groundshrub.m_171599_("shrubsouth_r2", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-0.5F, 0.0F, 1.0F, 0.3491F, 0.0F, 0.0F));

        // The stalk runs from its pivot at y 24 up to y 11, since the cube spans -13 to 0. The
        // mouth pivots at -13 therefore sit at its top.
        PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -13.0F, -0.5F, 1.0F, 13.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        bb_main.m_171599_("Mouth_front", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-2.5F, -4.0F, 0.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -13.0F, 0.0F));

        bb_main.m_171599_("Mouth_back", CubeListBuilder.m_171558_().m_171514_(4, 6).m_171488_(-2.5F, -4.0F, -2.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -13.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset all transforms/visibility at the start of each render cycle
        Groundshrub.f_104201_ = 24.0F;
        bb_main.f_104201_ = 24.0F;
        bb_main.f_104204_ = 0.0F;
        bb_main.f_104203_ = 0.0F;
        Mouth_front.f_104203_ = 0.0F;
        Mouth_back.f_104203_ = 0.0F;
        bb_main.f_104207_ = true;

        if (entity instanceof DekuBabaEntity baba) {
            // ageInTicks minus the whole tick count f_19797_ leaves the fraction of the current
            // tick, which is used to interpolate burrow and sweep.
            float partialTick = ageInTicks - baba.f_19797_;
            float burrowProgress = baba.getBurrowProgress(partialTick);

            // Sink the baba into the ground when burrowing
            if (burrowProgress > 0) {
                // Progress is scaled to 24 units of downward shift. For example, 0.5 moves the
                // stalk pivot from 24 to 36, and 1.0 moves it to 48.
                float sinkAmount = burrowProgress * 24.0F;
                // Move the stalk down so it disappears into the ground
                bb_main.f_104201_ = 24.0F + sinkAmount;
                // Hide the stalk once mostly sunken, leaving only the shrub base
                if (burrowProgress > 0.7F) {
                    // Clearing this flag makes the render method skip bb_main, and the mouth
                    // halves with it, while the shrub is still drawn.
                    bb_main.f_104207_ = false;
                }
            }

            // Skip Mouth animations during burrow
            if (burrowProgress > 0.1F) return;

            // When active (not burrowed), do mouth animation
            boolean isActive = !baba.isBurrowed();

            // Mouth animation (bite idle when active)
            if (isActive) {
                // Negative values clamp to zero in the next line, so the jaws stay shut for part
                // of each cycle and open to at most 0.35.
                float raw = Mth.m_14031_(ageInTicks * 1.2F);
                float jawOpen = Math.max(0.0F, raw) * 0.35F;
                // Opposite signs turn the front and back halves away from each other, so the mouth
                // opens.
                this.Mouth_front.f_104203_ = -jawOpen;
                this.Mouth_back.f_104203_ = jawOpen;
            }

            // Sweep animation rotates the whole stalk
            if (baba.isSweeping()) {
                int sweepTick = baba.getSweepTick();
                // Progress runs from 0 to 1 over SWEEP_DURATION ticks, and the partial tick
                // smooths it between ticks. Halfway gives pi, which is a half turn.
                float sweepProgress = (sweepTick + partialTick) / DekuBabaSweepGoal.SWEEP_DURATION;
                float rotation = sweepProgress * (float) Math.PI * 2.0F; // full 360 spin
                this.bb_main.f_104204_ = rotation;
                // A fixed -0.2 tilt is applied during the sweep. The sway below is skipped while
                // sweeping, so the tilt stays exact.
                this.bb_main.f_104203_ = -0.2F;
            }

            // Idle sway when not sweeping and not burrowing
            if (!baba.isSweeping() && isActive) {
                // The sway adds at most plus or minus 0.03 to the reset value of 0, on a slow wave
                // driven by ageInTicks.
                float sway = Mth.m_14031_(ageInTicks * 0.08F) * 0.03F;
                this.bb_main.f_104203_ += sway;
            }
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Groundshrub.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        // This flag was reset to true in setup and cleared only when burrow progress exceeds 0.7.
        if (bb_main.f_104207_) {
            bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
