/*
 * Adds the mod's items to four vanilla creative tabs as each tab's contents are built. The handler
 * is called once per tab, checks the tab's key against four CreativeModeTabs constants, and
 * appends items in call order; any other tab is left untouched. TEKTITE_LEG is added in two
 * branches, so it shows in both tabs.
 */
package pelvinex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PelviNexModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "zelda_foes");
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Because of the else-if chain, one call adds to at most one tab; the get() calls resolve
		// because tab contents are built after item registration.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(PelviNexModItems.CAVE_DODONGO_SPAWN_EGG.get());
			tabData.m_246326_(PelviNexModItems.DEKU_BABA_SPAWN_EGG.get());
			tabData.m_246326_(PelviNexModItems.DEKU_SCRUB_SPAWN_EGG.get());
			tabData.m_246326_(PelviNexModItems.REDEAD_SPAWN_EGG.get());
			tabData.m_246326_(PelviNexModItems.TEKTITE_SPAWN_EGG.get());
			tabData.m_246326_(PelviNexModItems.LIKE_LIKE_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(PelviNexModItems.DODONGO_SCALE.get());
			tabData.m_246326_(PelviNexModItems.TEKTITE_LEG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(PelviNexModItems.TEKTITE_LEG.get());
			tabData.m_246326_(PelviNexModItems.COOKED_TEKTITE_LEG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(PelviNexModItems.DODONGO_HELMET_HELMET.get());
			tabData.m_246326_(PelviNexModItems.SPOOKY_MASK.get());
		}
	}
}
