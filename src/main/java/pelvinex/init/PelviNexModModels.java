/*
 * Registers eight model layer definitions on the client, each keyed by its model class's
 * LAYER_LOCATION and backed by that class's createBodyLayer method. The event receives the method
 * references and calls them later to build each layer, so no geometry is created in this method.
 */
package pelvinex.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pelvinex.client.model.ModelDekuBaba;
import pelvinex.client.model.ModelDekuscrub;
import pelvinex.client.model.ModelDodongoHelmet;
import pelvinex.client.model.ModelLikeLike;
import pelvinex.client.model.ModelRedead;
import pelvinex.client.model.ModelSpookyMask;
import pelvinex.client.model.Modelcavedodongo;
import pelvinex.client.model.Modeltektite;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PelviNexModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Two of these models share names with items (the helmet and the mask) rather than with
		// entity types registered in PelviNexModEntities.
		event.registerLayerDefinition(Modeltektite.LAYER_LOCATION, Modeltektite::createBodyLayer);
		event.registerLayerDefinition(ModelRedead.LAYER_LOCATION, ModelRedead::createBodyLayer);
		event.registerLayerDefinition(ModelDodongoHelmet.LAYER_LOCATION, ModelDodongoHelmet::createBodyLayer);
		event.registerLayerDefinition(ModelDekuBaba.LAYER_LOCATION, ModelDekuBaba::createBodyLayer);
		event.registerLayerDefinition(ModelDekuscrub.LAYER_LOCATION, ModelDekuscrub::createBodyLayer);
		event.registerLayerDefinition(Modelcavedodongo.LAYER_LOCATION, Modelcavedodongo::createBodyLayer);
		event.registerLayerDefinition(ModelLikeLike.LAYER_LOCATION, ModelLikeLike::createBodyLayer);
		event.registerLayerDefinition(ModelSpookyMask.LAYER_LOCATION, ModelSpookyMask::createBodyLayer);
	}
}
