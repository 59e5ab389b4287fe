// Stand-in for Minecraft ModelPart: a posed part with boxes and named children; render writes each box's corners.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float z;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float f_233553_ = 1.0F;
    public float f_233554_ = 1.0F;
    public float f_233555_ = 1.0F;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void loadPose(PartPose pose) {
        f_104200_ = pose.x();
        f_104201_ = pose.y();
        z = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        // Offsets are in model pixels, 16 to a block.
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, z / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
        for (Cube cube : cubes) cube.emit(poseStack.pose(), out, light, overlay);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, out, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        /**
         * Writes only the eight corner positions and ignores colour, while Minecraft draws six
         * faces of four vertices per cube, each with colour, texture and normal.
         */
        void emit(Matrix4f pose, VertexConsumer out, int light, int overlay) {
            for (int i = 0; i < 8; i++) {
                Vector3f v = pose.transformPosition(new Vector3f((i & 1) == 0 ? minX : maxX, (i & 2) == 0 ? minY : maxY,
                        (i & 4) == 0 ? minZ : maxZ).div(16.0F));
                out.vertex(v.x, v.y, v.z, light, overlay);
            }
        }
    }
}
