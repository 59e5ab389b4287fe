// Stand-in for Minecraft MultiBufferSource: hands out the vertex buffer for a texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface MultiBufferSource {
    VertexConsumer getBuffer(ResourceLocation texture);
}
