/*
 * Defines a flat, unanimated model made of thin boxes. createBodyLayer builds a single top-level
 * part named "bone" with one child, "Right4_r1", on a 128 by 128 texture. The constructor fetches
 * "bone" by that same name, and m_7695_ draws only that part, carrying the child with it. m_6973_
 * is empty, so the model keeps its built pose every frame.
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

public class Modelpoundphoenix1_18<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modelpoundphoenix_1_18"), "main");
	public final ModelPart bone;

	public Modelpoundphoenix1_18(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every box is 1 unit wide in X. The core runs 44 units from Y -22 to 22, and 1-high caps
		// stack above it (-23, -24) and below it (22, 23). Plates at X 0.5 and -1.5 flank the core
		// on both sides. Rotating the part -1.5708 (minus 90 degrees) on both Y and Z swings that
		// long axis around the pivot at Y 24.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -22.0F, -7.4231F, 1.0F, 44.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(0, 55).m_171488_(-0.5F, -23.0F, -6.4231F, 1.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(32, 52).m_171488_(-0.5F, -24.0F, -4.4231F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(44, 39).m_171488_(-0.5F, 23.0F, -4.4231F, 1.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(46, 52).m_171488_(-0.5F, 22.0F, -6.4231F, 1.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)).m_171514_(24, 0).m_171480_().m_171488_(0.5F, -22.0F, -3.4231F, 1.0F, 44.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(28, 51).m_171488_(0.5F, -19.0F, -4.4231F, 1.0F, 38.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(24, 0).m_171488_(-1.5F, -22.0F, -3.4231F, 1.0F, 44.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(24, 51).m_171488_(-1.5F, -19.0F, -4.4231F, 1.0F, 38.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 24.0F, -0.5769F, 0.0F, -1.5708F, -1.5708F));

		// Four 1 by 8 by 1 posts sit in pairs at Z 19 and Z 64, so the pairs are 45 units apart.
		// The child's X rotation of -1.5708 carries that spacing onto another axis relative to the
		// bone.
		bone.m_171599_("Right4_r1", CubeListBuilder.m_171558_().m_171514_(4, 0).m_171488_(-2.5F, -10.0F, 64.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(13, 0).m_171488_(-2.5F, -10.0F, 19.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.5F, -10.0F, 64.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(17, 0).m_171488_(-0.5F, -10.0F, 19.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -42.0F, -3.9231F, -1.5708F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * With this left empty, no entity state reaches the parts.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
	}
}
