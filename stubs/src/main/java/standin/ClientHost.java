// Stand-in for the game client's host side: renderer providers, drawing an entity or a worn armour piece into recorded buffers, and the client world's events.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public final class ClientHost {
    /** Renderer providers by entity type, as registered through EntityRenderersEvent.RegisterRenderers. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    /** Packed full sky and block light. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private ClientHost() {
    }

    /** The renderer for a type, made from its registered provider on first use (none registered: throws, as the game crashes). */
    public static EntityRenderer<?> renderer(EntityType<?> type) {
        return RENDERERS.computeIfAbsent(type, t -> {
            EntityRendererProvider<?> provider = PROVIDERS.get(t);
            if (provider == null) throw new IllegalStateException("No entity renderer registered for " + t);
            return provider.create(new EntityRendererProvider.Context(Minecraft.m_91087_().m_167973_(), new BlockRenderDispatcher()));
        });
    }

    /** Draws an entity at the origin through its renderer; returns the vertices drawn, by texture. */
    @SuppressWarnings("unchecked")
    public static Map<ResourceLocation, List<Vector3f>> render(Entity entity, float partialTick) {
        Map<ResourceLocation, List<Vector3f>> drawn = new LinkedHashMap<>();
        ((EntityRenderer<Entity>) renderer(entity.getType())).m_7392_(entity, entity.m_146908_(), partialTick, new PoseStack(), recorder(drawn), FULL_BRIGHT);
        return drawn;
    }

    /** Draws what the wearer has in an armour slot with the model its item's client extension gives; returns the vertices by texture. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<ResourceLocation, List<Vector3f>> renderArmor(LivingEntity wearer, EquipmentSlot slot) {
        ItemStack stack = wearer.m_6844_(slot);
        IClientItemExtensions[] extensions = {new IClientItemExtensions() {}};
        stack.getItem().initializeClient(e -> extensions[0] = e);
        Map<String, ModelPart> empty = new HashMap<>();
        for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"))
            empty.put(name, new ModelPart(List.of(), Map.of()));
        // The original model passed here has empty parts, so an extension returning it draws
        // nothing; the game passes its baked armour model.
        HumanoidModel model = extensions[0].getHumanoidArmorModel(wearer, stack, slot, new HumanoidModel<>(new ModelPart(List.of(), empty)));
        model.m_6973_(wearer, 0.0F, 0.0F, wearer.f_19797_, Mth.m_14177_(wearer.getYHeadRot() - wearer.f_20883_), wearer.getXRot());
        Map<ResourceLocation, List<Vector3f>> drawn = new LinkedHashMap<>();
        ResourceLocation texture = new ResourceLocation(stack.getItem().getArmorTexture(stack, wearer, slot, null));
        model.m_7695_(new PoseStack(), recorder(drawn).getBuffer(texture), FULL_BRIGHT, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        return drawn;
    }

    private static MultiBufferSource recorder(Map<ResourceLocation, List<Vector3f>> drawn) {
        return texture -> (x, y, z, light, overlay) -> drawn.computeIfAbsent(texture, t -> new ArrayList<>()).add(new Vector3f(x, y, z));
    }

    /** The client joins a level as the given player. */
    public static void join(ClientLevel level, LocalPlayer player) {
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = player;
    }

    /** One client tick: ClientTickEvent START then END on the game bus. */
    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The client leaves its level: LevelEvent.Unload is posted, then player and level are cleared. */
    public static void leave() {
        Minecraft mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(mc.f_91073_));
        mc.f_91073_ = null;
        mc.f_91074_ = null;
    }
}
