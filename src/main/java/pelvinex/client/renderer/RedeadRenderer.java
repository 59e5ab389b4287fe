/*
 * Draws the Redead with the model built from ModelRedead.LAYER_LOCATION and a single fixed
 * texture, with no scaling or per-entity changes.
 */
package pelvinex.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import pelvinex.client.model.ModelRedead;
import pelvinex.entity.RedeadEntity;

public class RedeadRenderer extends MobRenderer<RedeadEntity, ModelRedead<RedeadEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zelda_foes:textures/entities/redead.png");

    public RedeadRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelRedead<>(context.m_174023_(ModelRedead.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(RedeadEntity entity) {
        return TEXTURE;
    }
}
