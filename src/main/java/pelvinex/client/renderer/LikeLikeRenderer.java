/*
 * Draws the Like Like with the model built from ModelLikeLike.LAYER_LOCATION and one fixed
 * texture, and enlarges every instance 1.5 times on all three axes.
 */
package pelvinex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import pelvinex.client.model.ModelLikeLike;
import pelvinex.entity.LikeLikeEntity;

public class LikeLikeRenderer extends MobRenderer<LikeLikeEntity, ModelLikeLike<LikeLikeEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zelda_foes:textures/entities/like_like.png");
    /**
     * One factor on x, y and z keeps proportions: a model edge 1 unit long draws as 1.5.
     */
    private static final float SCALE = 1.5f;

    public LikeLikeRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelLikeLike<>(context.m_174023_(ModelLikeLike.LAYER_LOCATION)), 0.5f);
    }

    @Override
    protected void m_7546_(LikeLikeEntity entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    public ResourceLocation m_5478_(LikeLikeEntity entity) {
        return TEXTURE;
    }
}
