/*
 * Builds and animates an entity model made of twelve separate top-level parts, bone through
 * bone12, each placed at the same offset (0, 24, 0) directly under the mesh root. bone4 and bone7
 * carry a box themselves. Each of the other ten holds one child, cube_r1 to cube_r10, that carries
 * the box and its own tilt. createBodyLayer returns all twelve with a 1024 by 1024 size pair, and
 * the constructor keeps each of them by name. The pose-setup method writes one field on every part
 * from the entity's age, and the render method draws the parts one after another with identical
 * arguments.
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

public class Modelheatwave18<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION
			= new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modelheatwave_18"), "main");

	/**
	 * One field per top-level part. The parts are siblings rather than nested, so each needs its
	 * own field to be posed and drawn.
	 */
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone5;
	public final ModelPart bone6;
	public final ModelPart bone7;
	public final ModelPart bone8;
	public final ModelPart bone9;
	public final ModelPart bone10;
	public final ModelPart bone11;
	public final ModelPart bone12;

	public Modelheatwave18(ModelPart root) {
		// Each string must name a part that createBodyLayer adds to the root; renaming only one
		// side of a pair breaks that lookup.
		this.bone = root.m_171324_("bone");
		this.bone2 = root.m_171324_("bone2");
		this.bone3 = root.m_171324_("bone3");
		this.bone4 = root.m_171324_("bone4");
		this.bone5 = root.m_171324_("bone5");
		this.bone6 = root.m_171324_("bone6");
		this.bone7 = root.m_171324_("bone7");
		this.bone8 = root.m_171324_("bone8");
		this.bone9 = root.m_171324_("bone9");
		this.bone10 = root.m_171324_("bone10");
		this.bone11 = root.m_171324_("bone11");
		this.bone12 = root.m_171324_("bone12");
	}

	// 模型创建
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bone has no box of its own. Its child cube_r1 carries the box and a pose of (-70,
		// -44.8096, 41.7535), measured from bone, which itself sits at (0, 24, 0).
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-40.0F, -32.0F, 25.5F, 158.0F, 89.0F, 60.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-70.0F, -44.8096F, 41.7535F, -0.0436F, 0.0F, 0.0F));

		// cube_r2 uses exactly the same pose values as cube_r1. bone and bone2 therefore start
		// from the same placement and tilt and differ only in the box they carry.
		PartDefinition bone2 = partdefinition.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-44.0F, -57.0F, -34.5F, 88.0F, 114.0F, 69.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-70.0F, -44.8096F, 41.7535F, -0.0436F, 0.0F, 0.0F));

		PartDefinition bone3 = partdefinition.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r3, cube_r4, cube_r9 and cube_r10 all use the pose (0, 0, 0, 0.1745, 0, 0), so
		// their parents differ only in the box and in which field the pose-setup method writes.
		bone3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-90.0F, -102.0F, -15.0F, 57.0F, 117.0F, 69.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// bone4 gets its box directly and has no child. The field written on it in the pose-setup
		// method therefore acts on the part that holds the box, not on an empty parent.
		partdefinition.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(14.0F, -104.7016F, 16.8897F, 53.0F, 110.0F, 69.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition bone5 = partdefinition.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone5.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(13.0F, -102.0F, -15.0F, 39.0F, 117.0F, 69.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition bone6 = partdefinition.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone6.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-23.5F, -30.5F, -48.0F, 47.0F, 61.0F, 96.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-23.5F, -14.5F, 159.0F, -0.2182F, 0.0F, 0.0F));

		// bone7, like bone4, has its box added straight to the top-level part instead of to a
		// cube_r child.
		partdefinition.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-51.0F, -51.0F, 83.0F, 54.0F, 69.0F, 96.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition bone8 = partdefinition.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone8.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-66.0F, -85.0F, 54.0F, 98.0F, 103.0F, 95.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition bone9 = partdefinition.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone9.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(174, 126).m_171488_(-66.0F, -105.0F, 25.0F, 98.0F, 126.0F, 85.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

		PartDefinition bone10 = partdefinition.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r8 is the only child with all three angle values non-zero (0.1731, 0.0227,
		// -0.1289). Every other child tilts on the first angle alone.
		bone10.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(380, 453).m_171488_(-77.0F, -73.0F, -70.0F, 82.0F, 88.0F, 70.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1731F, 0.0227F, -0.1289F));

		PartDefinition bone11 = partdefinition.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone11.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(96, 455).m_171488_(-51.0F, -90.0F, -68.0F, 82.0F, 105.0F, 68.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		PartDefinition bone12 = partdefinition.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		bone12.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(295, 308).m_171488_(-43.0F, -111.0F, -14.0F, 62.0F, 126.0F, 68.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// Returned once as a static definition. The twelve parts share no parent except the mesh
		// root.
		return LayerDefinition.m_171565_(meshdefinition, 1024, 1024);
	}
	// Each bone spins about one axis at a rate tied to the entity's age
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// All twelve parts get the same value: ageInTicks 30 gives 30 / 20 = 1.5, and 60 gives
		// 3.0. Nothing wraps the value, so it keeps rising for as long as the age does. The other
		// five arguments are not read.
		bone3.f_104204_=ageInTicks / 20;
		// The writes split as f_104203_ on bone5, bone10 and bone12, f_104204_ on bone, bone3,
		// bone6 and bone8, and f_104205_ on bone2, bone4, bone7, bone9 and bone11. Each statement
		// writes a different part and reads only ageInTicks, so their order does not matter. The
		// other two of those fields on each bone are left untouched here.
		bone2.f_104205_=ageInTicks / 20;
		bone5.f_104203_=ageInTicks / 20;
		bone4.f_104205_=ageInTicks / 20;
		bone10.f_104203_=ageInTicks / 20;
		bone.f_104204_=ageInTicks / 20;
		bone7.f_104205_=ageInTicks / 20;
		bone6.f_104204_=ageInTicks / 20;
		bone9.f_104205_=ageInTicks / 20;
		bone8.f_104204_=ageInTicks / 20;
		bone11.f_104205_=ageInTicks / 20;
		bone12.f_104203_=ageInTicks / 20;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		// The parts are drawn one by one because none is nested in another, so a bone left out of
		// this list is not drawn by this method. All twelve get the same pose stack, consumer,
		// light, overlay and colour values.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone5.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone6.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone7.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone8.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone9.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone10.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone11.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bone12.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
