// Stand-in for Minecraft VertexConsumer: receives each drawn vertex (position already posed).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void vertex(float x, float y, float z, int light, int overlay);
}
