package pelvinex.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Dodongo Helmet armour model: a scaly cap over the head with a snout over the brow. The helmet
 * item puts {@link #helmet} under "head" of a humanoid model, so its pivot is the head's.
 */
public class ModelDodongoHelmet {
	/**
	 * DodongoHelmetItem bakes its armour mesh from this location, so both must name the same
	 * layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zelda_foes", "model_dodongo_helmet"), "main");
	public final ModelPart helmet;

	public ModelDodongoHelmet(ModelPart root) {
		// The name must match the part defined in createBodyLayer.
		this.helmet = root.m_171324_("helmet");
	}

	/**
	 * The snout spans y -9 to -6 and z -8 to -4, so it reaches 4 units in front of the head's
	 * front face at z -4.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Grown by 1 so the cap sits just outside an 8x8x8 head.
		partdefinition.m_171599_("helmet", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.0F))
				.m_171514_(0, 16).m_171488_(-2.0F, -9.0F, -8.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The sheet holds both boxes: the 8x8x8 cap takes 32x16 from (0, 0), and the 4x3x4 snout
		// takes 16x7 from (0, 16), ending at row 22.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}
}
