// Stand-in for Minecraft LivingEntityRenderer: turns to the body yaw, scales, poses the model from the entity and draws it with its texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    /**
     * shadowRadius is dropped; Minecraft keeps it for the shadow.
     */
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        float bodyYaw = entity.f_20884_ + partialTick * Mth.m_14177_(entity.f_20883_ - entity.f_20884_);
        float headYaw = entity.f_20886_ + partialTick * Mth.m_14177_(entity.getYHeadRot() - entity.f_20886_);
        // The walk cycle follows last tick's horizontal speed: amount 1 at a quarter block a tick.
        double dx = entity.m_20185_() - entity.f_19854_, dz = entity.m_20189_() - entity.f_19856_;
        float walkAmount = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        float age = entity.f_19797_ + partialTick;
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyYaw));
        // Models are built y-down with the feet at y 24 (1.5 blocks): flip, scale, then lift onto the feet.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_85837_(0.0, -1.501, 0.0);
        model.m_6973_(entity, entity.walkDist * 4.0F, walkAmount, age, Mth.m_14177_(headYaw - bodyYaw), entity.getXRot());
        model.m_7695_(poseStack, buffers.getBuffer(m_5478_(entity)), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }
}
