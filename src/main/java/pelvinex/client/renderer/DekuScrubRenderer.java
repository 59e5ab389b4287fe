/*
 * Draws the Deku Scrub with the model built from ModelDekuscrub.LAYER_LOCATION and a single fixed
 * texture, with no scaling or per-entity changes.
 */
package pelvinex.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import pelvinex.client.model.ModelDekuscrub;
import pelvinex.entity.DekuScrubEntity;

public class DekuScrubRenderer extends MobRenderer<DekuScrubEntity, ModelDekuscrub<DekuScrubEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zelda_foes:textures/entities/dekuscrub.png");

    public DekuScrubRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelDekuscrub<>(context.m_174023_(ModelDekuscrub.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(DekuScrubEntity entity) {
        return TEXTURE;
    }
}
