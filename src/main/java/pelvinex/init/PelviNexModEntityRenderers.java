/*
 * Binds all seven entity types from PelviNexModEntities to their renderer constructors when the
 * client's renderer registration event fires. Limiting the subscriber to Dist.CLIENT keeps these
 * renderer classes from being loaded on a dedicated server.
 */
package pelvinex.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pelvinex.client.renderer.CaveDodongoRenderer;
import pelvinex.client.renderer.DekuBabaRenderer;
import pelvinex.client.renderer.DekuNutRenderer;
import pelvinex.client.renderer.DekuScrubRenderer;
import pelvinex.client.renderer.LikeLikeRenderer;
import pelvinex.client.renderer.RedeadRenderer;
import pelvinex.client.renderer.TektiteRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PelviNexModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The get() calls resolve because renderers are registered after entity types exist; each
		// constructor reference is stored by the event and invoked later with a renderer context.
		event.registerEntityRenderer(PelviNexModEntities.CAVE_DODONGO.get(), CaveDodongoRenderer::new);
		event.registerEntityRenderer(PelviNexModEntities.DEKU_BABA.get(), DekuBabaRenderer::new);
		event.registerEntityRenderer(PelviNexModEntities.DEKU_NUT.get(), DekuNutRenderer::new);
		event.registerEntityRenderer(PelviNexModEntities.DEKU_SCRUB.get(), DekuScrubRenderer::new);
		event.registerEntityRenderer(PelviNexModEntities.REDEAD.get(), RedeadRenderer::new);
		event.registerEntityRenderer(PelviNexModEntities.TEKTITE.get(), TektiteRenderer::new);
		event.registerEntityRenderer(PelviNexModEntities.LIKE_LIKE.get(), LikeLikeRenderer::new);
	}
}
