/*
 * Switches the client camera to third-person back while a nearby Like-Like is engulfing, then
 * restores the previous camera type once it stops. Three static fields carry the state between
 * client ticks: the saved camera, whether the player was engulfed, and a tick counter. A level
 * unload event that passes the m_5776_ check restores the camera and clears all three.
 */
package pelvinex.client;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pelvinex.entity.LikeLikeEntity;

@Mod.EventBusSubscriber(modid = "zelda_foes", value = Dist.CLIENT)
public class LikeLikeClientHandler {

    /**
     * This holds the camera type from just before the switch. It is null whenever no switch is
     * pending.
     */
    private static CameraType previousCamera = null;
    private static boolean wasEngulfed = false;
    private static int checkTimer = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Check every 5 ticks to avoid overhead
        checkTimer++;
        // When not engulfed, the scan runs on every fifth tick: the counter goes 1 to 4 and
        // returns, then reaches 5, runs and resets. Once engulfed, it runs every tick so release
        // is caught at once.
        if (checkTimer < 5 && !wasEngulfed) return;
        checkTimer = 0;

        // Check if any nearby Like-Like is engulfing
        boolean beingEngulfed = false;
        for (LikeLikeEntity likeLike : mc.f_91073_.m_45976_(
                LikeLikeEntity.class, mc.f_91074_.m_20191_().m_82400_(2.0))) {
            if (likeLike.isEngulfing()) {
                beingEngulfed = true;
                break;
            }
        }

        if (beingEngulfed && !wasEngulfed) {
            // Just started being eaten - store camera and switch to third person back
            previousCamera = mc.f_91066_.m_92176_();
            mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
            wasEngulfed = true;
        } else if (!beingEngulfed && wasEngulfed) {
            // No longer being eaten - restore previous camera
            if (previousCamera != null) {
                mc.f_91066_.m_92157_(previousCamera);
                previousCamera = null;
            }
            wasEngulfed = false;
        }
    }

    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload event) {
        // Only a level that passes this check resets the state. Without the reset, a stale
        // wasEngulfed would switch the camera in the next world.
        if (event.getLevel().m_5776_()) {
            // Restore camera if player leaves world while engulfed
            if (wasEngulfed && previousCamera != null) {
                Minecraft.m_91087_().f_91066_.m_92157_(previousCamera);
            }
            previousCamera = null;
            wasEngulfed = false;
            checkTimer = 0;
        }
    }
}
