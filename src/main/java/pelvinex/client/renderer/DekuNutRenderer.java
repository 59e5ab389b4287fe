/*
 * Draws the Deku nut as a shrunken cocoa block that spins as it flies, instead of using an entity
 * model. The block renderer is taken from the context once, in the constructor. Each frame pushes
 * the pose, scales the block and centres it on the entity, then rotates it by an angle that grows
 * with the entity's tick count plus the partial tick. It then draws the fixed block state, pops
 * the pose and calls the base renderer.
 */
package pelvinex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.state.BlockState;

import pelvinex.entity.DekuNutEntity;

public class DekuNutRenderer extends EntityRenderer<DekuNutEntity> {
    /**
     * Built once and shared by every nut: the cocoa block's default state with CocoaBlock.f_51736_
     * set to 2.
     */
    private static final BlockState COCOA_STATE = Blocks.f_50262_.m_49966_()
            .m_61124_(CocoaBlock.f_51736_, 2);
    private final BlockRenderDispatcher blockRenderer;

    public DekuNutRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.m_234597_();
    }

    @Override
    public void m_7392_(DekuNutEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Scale down to roughly nut-sized
        poseStack.m_85841_(0.6F, 0.6F, 0.6F);
        // This comes after the 0.6 scale, so the -0.5 shift is in scaled units, 0.3 blocks in the
        // world, which centres the block's 0..1 footprint on x and z.
        poseStack.m_85837_(-0.5, -0.25, -0.5);

        // Spinning in flight
        float spin = (entity.f_19797_ + partialTick) * 15.0F;
        // Moving to the block's middle, rotating, then moving back makes the block spin about its
        // own centre rather than its corner.
        poseStack.m_85837_(0.5, 0.5, 0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));
        poseStack.m_85837_(-0.5, -0.5, -0.5);

        blockRenderer.m_110912_(COCOA_STATE, poseStack, buffer,
                packedLight, OverlayTexture.f_118083_);

        poseStack.m_85849_();
        // The base call comes after the pop, so it gets the pose as it was before this method's
        // scale and turns.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(DekuNutEntity entity) {
        // Returns a shared TextureAtlas location rather than a per-entity texture, since the block
        // renderer supplies the block's own textures.
        return TextureAtlas.f_118259_;
    }

}
