/*
 * Draws the cave dodongo with the model built from Modelcavedodongo.LAYER_LOCATION and one fixed
 * texture, with no scaling or per-entity changes.
 */
package pelvinex.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import pelvinex.client.model.Modelcavedodongo;
import pelvinex.entity.CaveDodongoEntity;

public class CaveDodongoRenderer extends MobRenderer<CaveDodongoEntity, Modelcavedodongo<CaveDodongoEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("zelda_foes:textures/entities/dodongotexture.png");

    public CaveDodongoRenderer(EntityRendererProvider.Context context) {
        // The 0.5f passed to MobRenderer is the shadow radius, and the model parts come from the
        // context's layer lookup for LAYER_LOCATION.
        super(context, new Modelcavedodongo<>(context.m_174023_(Modelcavedodongo.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(CaveDodongoEntity entity) {
        return TEXTURE;
    }
}
