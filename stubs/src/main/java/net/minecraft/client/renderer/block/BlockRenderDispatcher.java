// Stand-in for Minecraft BlockRenderDispatcher: draws a block state as its cube into the block-atlas buffer.
package net.minecraft.client.renderer.block;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelPart blockCube = new ModelPart(List.of(new ModelPart.Cube(0, 0, 0, 16, 16, 16)), Map.of());

    /**
     * Ignores the state and always draws one full cube, while Minecraft draws the state's own
     * block model.
     */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        blockCube.m_104306_(poseStack, buffers.getBuffer(TextureAtlas.f_118259_), light, overlay, 1, 1, 1, 1);
    }
}
