/*
 * Builds and draws an entity model whose parts all sit under one top-level part, bodyMEM1.
 * createBodyLayer builds the part tree as a static LayerDefinition. In that tree bodyMEM1 holds
 * head, and head holds two eyebrows, jaw and mouth. jaw and mouth each carry further named parts.
 * The constructor only expects a root with a child named bodyMEM1, as createBodyLayer defines it,
 * and keeps just that part. The pose-setup method is empty and the render method hands all drawing
 * to bodyMEM1, so the model shows the pose built in createBodyLayer.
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

public class Modeldragon_blaze18<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this model's layer, so other code can refer to it without building an
	 * instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION
			= new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modeldragon_blaze_18"), "main");

	/**
	 * Only the top-level part is kept as a field. head, jaw, mouth and the rest have no fields of
	 * their own, so code that wants to move them separately has to reach them through this part.
	 */
	public final ModelPart bodyMEM1;

	public Modeldragon_blaze18(ModelPart root) {
		// The string must match the name given to the top-level part in createBodyLayer exactly;
		// renaming it in only one of the two places breaks this lookup.
		this.bodyMEM1 = root.m_171324_("bodyMEM1");
	}

	// 模型创建
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bodyMEM1 gets an empty CubeListBuilder, so it carries no boxes and only places its
		// children. It is the one part added straight to the mesh root, which is why the render
		// method draws nothing else.
		PartDefinition bodyMEM1 = partdefinition.m_171599_("bodyMEM1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 8.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

		// head is also empty and only groups the eyebrows, jaw and mouth, so a pose given to head
		// carries all of them together.
		PartDefinition head = bodyMEM1.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 6.0F));

		// eyebrow1 and eyebrow2 form a mirrored pair: the same box, an offset of 4 against -4 on
		// the first axis and a middle angle of 0.2182 against -0.2182. Change both together to
		// keep the two sides matching.
		head.m_171599_("eyebrow1", CubeListBuilder.m_171558_().m_171514_(14, 20).m_171488_(0.0F, -1.0F, -4.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -3.0F, -5.0F, 0.0F, 0.2182F, 0.0F));

		head.m_171599_("eyebrow2", CubeListBuilder.m_171558_().m_171514_(15, 16).m_171488_(0.0F, -1.0F, -4.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -3.0F, -5.0F, 0.0F, -0.2182F, 0.0F));

		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -4.0F, 0.1745F, 0.0F, 0.0F));

		// The three boxes of mainJAW overlap, and each has a different CubeDeformation (0.02, 0.1,
		// 0.01). They are inflated by different amounts, so their shared faces do not end up in
		// the same plane.
		PartDefinition mainJAW = jaw.m_171599_("mainJAW", CubeListBuilder.m_171558_().m_171514_(41, 82).m_171488_(-5.0F, -3.0F, -1.0F, 10.0F, 6.0F, 5.0F, new CubeDeformation(0.02F)).m_171514_(46, 65).m_171488_(-3.0F, -2.0F, -14.0F, 6.0F, 2.0F, 15.0F, new CubeDeformation(0.1F)).m_171514_(55, 47).m_171488_(-3.0F, 0.0F, -14.0F, 6.0F, 3.0F, 15.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.1852F, 0.5464F, 0.0873F, 0.0F, 0.0F));

		// LTgill and RTgill mirror each other the same way the eyebrows do: 5 against -5 and
		// 0.6981 against -0.6981.
		mainJAW.m_171599_("LTgill", CubeListBuilder.m_171558_().m_171514_(10, 8).m_171488_(0.0F, -3.0F, 0.0F, 0.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 0.0F, 4.0F, 0.0F, 0.6981F, 0.0F));

		mainJAW.m_171599_("RTgill", CubeListBuilder.m_171558_().m_171514_(10, 0).m_171488_(0.0F, -3.0F, 0.0F, 0.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 0.0F, 4.0F, 0.0F, -0.6981F, 0.0F));

		mainJAW.m_171599_("gillBOTTOM", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -0.25F, -4.0F, 7.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, -14.0F, -0.0436F, 0.0F, 0.0F));

		// The four hair parts hang off jaw, not mainJAW. They follow jaw's pose but not the extra
		// pose that mainJAW adds on top of it.
		jaw.m_171599_("hairTOP", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-10.0F, 0.0F, 0.0F, 20.0F, 0.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -4.8148F, 3.5464F, 0.1745F, 0.0F, 0.0F));

		jaw.m_171599_("hairBOTTOM", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.0F, -0.5F, 0.0F, 20.0F, 0.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.4352F, 1.5464F, -0.6109F, 0.0F, 0.0F));

		jaw.m_171599_("hairLT", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(0.0F, -10.0F, 0.0F, 0.0F, 20.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, -0.8148F, 4.5464F, 0.0F, 0.5236F, 0.0F));

		jaw.m_171599_("hairRT", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(0.0F, -10.0F, 0.0F, 0.0F, 20.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 0.1852F, 4.5464F, 0.0F, -0.5236F, 0.0F));

		// mouth sits beside jaw under head, so changing jaw's pose leaves the mouth and its ears,
		// thorns and gillTOP where they are. Its overlapping boxes again use small, differing
		// CubeDeformation values (0.02, 0.01).
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-1.0F, -4.0F, -17.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(72, 24).m_171488_(-3.0F, 0.0F, -20.0F, 6.0F, 2.0F, 15.0F, new CubeDeformation(0.02F)).m_171514_(0, 20).m_171488_(-3.0F, -4.0F, -20.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(82, 53).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 86).m_171488_(-3.0F, -3.0F, -20.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(80, 77).m_171488_(-3.0F, -4.0F, -12.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, 1.0F, 3.0F));

		mouth.m_171599_("LTear", CubeListBuilder.m_171558_().m_171514_(77, 99).m_171488_(0.0F, -2.0F, 0.0F, 6.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -2.0F, -5.0F, 0.0503F, -0.5214F, -0.1007F));

		mouth.m_171599_("RTear", CubeListBuilder.m_171558_().m_171514_(94, 98).m_171488_(-6.0F, -2.0F, 0.0F, 6.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -2.0F, -5.0F, 0.0503F, 0.5214F, 0.1007F));

		// TOPRThorn and TOPLThorn are mirrored by sign flips on the first offset, on the second
		// box's start (-1 against -11) and on the last two angles.
		mouth.m_171599_("TOPRThorn", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(47, 23).m_171488_(-1.0F, -1.0F, 5.0F, 12.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -3.0F, -5.0F, 0.6149F, 0.1071F, 0.0754F));

		mouth.m_171599_("TOPLThorn", CubeListBuilder.m_171558_().m_171514_(0, 4).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(30, 46).m_171488_(-11.0F, -1.0F, 5.0F, 12.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -3.0F, -5.0F, 0.6149F, -0.1071F, -0.0754F));

		// LThorn and RThorn list their two boxes in opposite order. The mirroring shows in the
		// flat box starting at 4 against -20 and in the flipped signs of the last two angles.
		mouth.m_171599_("LThorn", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-2.0F, 0.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(82, 41).m_171488_(4.0F, -5.0F, 0.0F, 16.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -5.0F, -6.0F, 0.0F, 0.3491F, -0.4363F));

		mouth.m_171599_("RThorn", CubeListBuilder.m_171558_().m_171514_(73, 65).m_171488_(-20.0F, -5.0F, 0.0F, 16.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(0, 24).m_171488_(-4.0F, 0.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -5.0F, -6.0F, 0.0F, -0.3491F, 0.4363F));

		mouth.m_171599_("gillTOP", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-3.5F, 0.0F, 0.0F, 7.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -20.0F, -0.2618F, 0.0F, 0.0F));

		// The returned definition holds the whole tree with a 256 by 256 size pair. It is built
		// once, statically, and holds no per-entity state.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
    @Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Passes the pose stack, vertex consumer, light, overlay and colour values to bodyMEM1
		// unchanged. Every other part sits beneath it, so this single call covers the whole tree.
		bodyMEM1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
