// Stand-in for Minecraft EntityRendererProvider: makes an entity's renderer from the client's context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet models;
        private final BlockRenderDispatcher blockRenderer;

        public Context(EntityModelSet models, BlockRenderDispatcher blockRenderer) {
            this.models = models;
            this.blockRenderer = blockRenderer;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            return models.m_171103_(layer);
        }

        public BlockRenderDispatcher m_234597_() {
            return blockRenderer;
        }
    }
}
