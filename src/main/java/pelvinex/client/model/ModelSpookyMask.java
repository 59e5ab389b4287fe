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
 * Spooky Mask armour model: a face plate with a nose, in front of the head. The mask item puts
 * {@link #bb_main} under "head" of a humanoid model, so its pivot is the head's.
 */
public class ModelSpookyMask {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zelda_foes", "model_spooky_mask"), "main");
	public final ModelPart bb_main;

	public ModelSpookyMask(ModelPart root) {
		// Must match the part name defined in createBodyLayer.
		this.bb_main = root.m_171324_("bb_main");
	}

	/**
	 * The nose spans z -6 to -5, one unit in front of the plate, and y -5 to -3, across the middle
	 * of the face.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The plate's back face touches the front of an 8x8x8 head (z = -4).
		partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -5.0F, 8.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 9).m_171488_(-1.0F, -5.0F, -6.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The plate takes 18x9 of the sheet from (0, 0) and the 2x2x1 nose takes 6x3 from (0, 9),
		// so 32x32 holds both.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}
}
