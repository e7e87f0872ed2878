/*
 * createBodyLayer builds the mesh once on a 64x64 texture, and the baked root given to the
 * constructor must contain a child named "bone", through which the render method draws all seven
 * slices.
 */
package net.lanvato.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A flat crescent: seven thin blades laid along an arc of radius 12 from -60 to +60 degrees in
 * front of the pivot, each turned to follow the arc, thickest in the middle and thinnest at the
 * tips. The one root part carries them all; nothing is animated.
 */
public class Modelairslice18<T extends Entity> extends EntityModel<T> {
	/**
	 * Renderers pass this key to their context to bake the root from the definition below.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modelairslice_18"), "main");
	public final ModelPart bone;

	public Modelairslice18(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every slice lies at y = 0 of this part, so the arc stays flat.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Slice positions follow (12 sin θ, -12 cos θ) with a turn of -θ about y: here θ = -60°
		// gives (-10.3923, -6) and 1.0472 rad, so the 5-long side lies along the arc.
		bone.m_171599_("slice1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.3923F, 0.0F, -6.0F, 0.0F, 1.0472F, 0.0F));

		bone.m_171599_("slice2", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-2.5F, -0.5F, -1.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.7135F, 0.0F, -9.1925F, 0.0F, 0.6981F, 0.0F));

		bone.m_171599_("slice3", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-2.5F, -0.5F, -1.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.1042F, 0.0F, -11.2763F, 0.0F, 0.3491F, 0.0F));

		// At θ = 0 the slice sits straight ahead at z = -12, unturned and deepest; its UV patch is
		// depth + height = 4 rows tall, which is why each texture offset steps down by 4.
		bone.m_171599_("slice4", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.5F, -0.5F, -1.5F, 5.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -12.0F));

		bone.m_171599_("slice5", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.5F, -0.5F, -1.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.1042F, 0.0F, -11.2763F, 0.0F, -0.3491F, 0.0F));

		bone.m_171599_("slice6", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-2.5F, -0.5F, -1.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.7135F, 0.0F, -9.1925F, 0.0F, -0.6981F, 0.0F));

		bone.m_171599_("slice7", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.5F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.3923F, 0.0F, -6.0F, 0.0F, -1.0472F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Empty, so the slices never move relative to the entity; any motion must come from the
	 * renderer's pose stack.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
