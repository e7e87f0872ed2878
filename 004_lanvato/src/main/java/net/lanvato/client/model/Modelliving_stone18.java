/*
 * Builds and animates a tall humanoid stone figure for the entity renderer. createBodyLayer lays
 * out a head, a two-box body, two arms that each carry four spike groups, and two legs on a 192 by
 * 192 texture. The constructor then fetches the six top-level parts by name from the baked root,
 * so those names must match in both places. Each frame, m_6973_ sets head and limb rotations from
 * the entity's motion, and m_7695_ draws the six top-level parts, which carry their spike children
 * with them.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Modelliving_stone18<T extends Entity> extends EntityModel<T> {
	/**
	 * Names this model's layer by namespace, path and the "main" layer name.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modelliving_stone_18"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart rightarm;
	public final ModelPart leftarm;
	public final ModelPart rightleg;
	public final ModelPart leftleg;

	/**
	 * Only top-level parts are fetched. The spikes hang under the arm parts and move with them, so
	 * they need no fields.
	 */
	public Modelliving_stone18(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.rightarm = root.m_171324_("rightarm");
		this.leftarm = root.m_171324_("leftarm");
		this.rightleg = root.m_171324_("rightleg");
		this.leftleg = root.m_171324_("leftleg");
	}

	/**
	 * Each part gets a pivot offset from its parent and boxes given as corner then size. In this
	 * model space negative Y is up, so the head pivot at -160 and arm pivots at -148 put the
	 * figure far above the entity origin.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(38, 69).m_171488_(-15.0F, -31.0F, -17.0F, 30.0F, 29.0F, 34.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -160.0F, 0.0F));

		// The torso box runs from Y -64 down to 26 and the wider 53 by 30 by 43 base runs from 26
		// to 56, so the two meet with no gap. The base bottom sits at world Y -98 + 56 = -42.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171488_(-24.0F, -64.0F, -13.0F, 48.0F, 90.0F, 27.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-27.0F, 26.0F, -20.0F, 53.0F, 30.0F, 43.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -98.0F, 0.0F));

		// The pivot at X -24 is the torso's edge, since the torso spans -24 to 24, and the arm
		// boxes extend outward from there, to -50.
		PartDefinition rightarm = partdefinition.m_171599_("rightarm", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-50.0F, -26.0F, -22.0F, 50.0F, 45.0F, 46.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-43.0F, 19.0F, -19.0F, 35.0F, 74.0F, 39.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-24.0F, -148.0F, 0.0F));

		// The child offset of +24 cancels the arm's X pivot. The three boxes stack end to end into
		// a stepped spike: the 16-tall tip ends at -93, where the 7-tall step begins, and that
		// step ends at -86, where the 10-tall base begins.
		rightarm.m_171599_("rightarmspike", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-52.0F, -109.0F, -1.0F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-57.0F, -93.0F, -6.0F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-61.0F, -86.0F, -10.0F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(24.0F, 50.0F, 0.0F));

		// The same three-step stack is centred on its own pivot at X -64.5, beyond the arm's outer
		// face at -50. The Z rotation of -1.5708 (minus 90 degrees) turns it to point sideways.
		rightarm.m_171599_("rightarmspike2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, -18.5F, -1.1667F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.5F, -2.5F, -6.1667F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-10.5F, 4.5F, -10.1667F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-64.5F, -5.5F, 0.1667F, 0.0F, 0.0F, -1.5708F));

		// Spikes 3 and 4 share geometry and differ only in Z offset (-36.7083 against 38.2917) and
		// in the sign of the X rotation. This points them out of the arm's front and back faces,
		// which span Z -22 to 24.
		rightarm.m_171599_("rightarmspike3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.375F, -18.375F, -1.2917F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.375F, -2.375F, -6.2917F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-10.375F, 4.625F, -10.2917F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.875F, -0.875F, -0.125F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.625F, -5.375F, -36.7083F, 1.5708F, 0.0F, -1.5708F));

		rightarm.m_171599_("rightarmspike4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.375F, -18.375F, -1.2917F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.375F, -2.375F, -6.2917F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-10.375F, 4.625F, -10.2917F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.875F, -0.875F, -0.125F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.625F, -5.375F, 38.2917F, -1.5708F, 0.0F, -1.5708F));

		// The same boxes as the right arm, nudged by fractions, are turned half a turn (3.1416)
		// about Y. This carries the negative-X boxes over to positive X, mirroring the arm onto
		// the torso's other edge near X 24.
		PartDefinition leftarm = partdefinition.m_171599_("leftarm", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-49.75F, -26.0F, -22.7502F, 50.0F, 45.0F, 46.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-42.75F, 19.0F, -19.7502F, 35.0F, 74.0F, 39.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(23.75F, -148.0F, 0.75F, 0.0F, 3.1416F, 0.0F));

		// Child offsets are given in the arm's unrotated frame, so these spikes copy the right
		// side's values and the half turn places them.
		leftarm.m_171599_("leftarmspike1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-52.0F, -109.0F, -1.0F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-57.0F, -93.0F, -6.0F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-61.0F, -86.0F, -10.0F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(24.25F, 50.0F, -0.7502F));

		leftarm.m_171599_("leftarmspike2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, -18.5F, -1.1667F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.5F, -2.5F, -6.1667F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-10.5F, 4.5F, -10.1667F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-64.25F, -5.5F, -0.5835F, 0.0F, 0.0F, -1.5708F));

		leftarm.m_171599_("leftarmspike3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.375F, -18.375F, -1.2917F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.375F, -2.375F, -6.2917F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-10.375F, 4.625F, -10.2917F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.875F, -0.875F, -0.125F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.375F, -5.375F, -37.4585F, 1.5708F, 0.0F, -1.5708F));

		leftarm.m_171599_("leftarmspike4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.375F, -18.375F, -1.2917F, 3.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-6.375F, -2.375F, -6.2917F, 13.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-10.375F, 4.625F, -10.2917F, 21.0F, 10.0F, 21.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-0.875F, -0.875F, -0.125F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-25.375F, -5.375F, 37.5415F, -1.5708F, 0.0F, -1.5708F));

		// Both legs are 17 by 66 by 25 with their tops at Y -44 + 2 = -42, which is exactly where
		// the body base ends. The right box spans X -5 to 12 around a pivot at -16, giving world X
		// -21 to -4. The left leg mirrors it as 4 to 21.
		partdefinition.m_171599_("rightleg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, 2.0F, -12.0F, 17.0F, 66.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-16.0F, -44.0F, 0.0F));

		partdefinition.m_171599_("leftleg", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.0F, 2.0F, -12.0F, 17.0F, 66.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(16.0F, -44.0F, 0.0F));

		// 192 by 192 is the size the texture offsets are measured against. The arm, spike and leg
		// boxes all start at offset (0, 0), so they sample overlapping texture area.
		return LayerDefinition.m_171565_(meshdefinition, 192, 192);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Only top-level parts are drawn, and each one renders its children, which is how the
		// spikes appear.
		head.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
		rightarm.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
		leftarm.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
		rightleg.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
		leftleg.m_104306_(poseStack, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// degrees to radians
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		// For example, a pitch of 90 gives 90 / 57.2958 ≈ 1.5708.
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// Both legs use the same rate but opposite signs, so the left leg is always the exact
		// negative of the right: when the right is +0.5, the left is -0.5. limbSwingAmount scales
		// every limb, so with no movement all four stay at 0.
		this.rightleg.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		// The arms swing at the slower rate 0.6662. Adding π shifts the right arm half a cycle
		// against the left arm.
		this.rightarm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * limbSwingAmount;
		this.leftleg.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
		this.leftarm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f) * limbSwingAmount;
	}
}
