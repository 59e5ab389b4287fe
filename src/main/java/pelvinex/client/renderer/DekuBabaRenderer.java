/*
 * Draws the Deku Baba with the model built from ModelDekuBaba.LAYER_LOCATION and one fixed
 * texture, and enlarges every instance 2.5 times on all three axes before the model is drawn.
 */
package pelvinex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import pelvinex.client.model.ModelDekuBaba;
import pelvinex.entity.DekuBabaEntity;

public class DekuBabaRenderer extends MobRenderer<DekuBabaEntity, ModelDekuBaba<DekuBabaEntity>> {
    /**
     * One factor on x, y and z keeps the model's proportions: a model edge 0.4 units long draws as
     * 1.0.
     */
    private static final float SCALE = 2.5f;
    private static final ResourceLocation TEXTURE = new ResourceLocation("zelda_foes:textures/entities/dekubaba.png");

    public DekuBabaRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelDekuBaba<>(context.m_174023_(ModelDekuBaba.LAYER_LOCATION)), 0.4f);
    }

    @Override
    protected void m_7546_(DekuBabaEntity entity, PoseStack poseStack, float partialTicks) {
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    public ResourceLocation m_5478_(DekuBabaEntity entity) {
        return TEXTURE;
    }
}
