// Stand-in for Minecraft HumanoidModel: the seven humanoid parts looked up in a root; the head follows the look.
package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public boolean f_102817_;
    private final ModelPart head;
    private final ModelPart hat;
    private final List<ModelPart> parts;

    public HumanoidModel(ModelPart root) {
        head = root.m_171324_("head");
        hat = root.m_171324_("hat");
        parts = List.of(head, hat, root.m_171324_("body"), root.m_171324_("right_arm"), root.m_171324_("left_arm"),
                root.m_171324_("right_leg"), root.m_171324_("left_leg"));
    }

    /**
     * Only the head and hat follow the look here, while Minecraft's HumanoidModel also swings the
     * arms and legs from the limb swing.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = hat.f_104204_ = netHeadYaw * (float) (Math.PI / 180.0);
        head.f_104203_ = hat.f_104203_ = headPitch * (float) (Math.PI / 180.0);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : parts) part.m_104306_(poseStack, out, light, overlay, r, g, b, a);
    }
}
