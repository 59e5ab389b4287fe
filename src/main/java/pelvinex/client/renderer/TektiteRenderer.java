/*
 * Draws the Tektite with the model built from Modeltektite.LAYER_LOCATION and a single fixed
 * texture, with no scaling or per-entity changes.
 */
package pelvinex.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import pelvinex.client.model.Modeltektite;
import pelvinex.entity.TektiteEntity;

public class TektiteRenderer extends MobRenderer<TektiteEntity, Modeltektite<TektiteEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zelda_foes:textures/entities/tektite.png");

    public TektiteRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeltektite<>(context.m_174023_(Modeltektite.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TektiteEntity entity) {
        return TEXTURE;
    }
}
