/*
 * Builds and animates a six-part humanoid-shaped model: head, body, two arms and two legs.
 * createBodyLayer describes every part as two boxes of equal size and origin, the second slightly
 * inflated and cut from another area of a 128 by 128 texture. The constructor pulls each part out
 * of the baked root by the same string key, so the names in both places must agree. m_6973_ sets
 * rotations each frame from walk and look inputs, and m_7695_ then draws all six parts with one
 * shared set of render arguments.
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

public class Modelstrongestcreature18<T extends Entity> extends EntityModel<T> {
    // This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modelstrongestcreature_18"), "main");
    /**
     * The part references never change after construction; only their rotation values are
     * rewritten by m_6973_.
     */
    public final ModelPart Head;
    public final ModelPart Body;
    public final ModelPart RightArm;
    public final ModelPart LeftArm;
    public final ModelPart RightLeg;
    public final ModelPart LeftLeg;

    /**
     * root must come from the mesh built in createBodyLayer; each lookup uses the exact key
     * written there, so renaming "RightArm" on one side alone breaks the match.
     */
    public Modelstrongestcreature18(ModelPart root) {
        this.Head = root.m_171324_("Head");
        this.Body = root.m_171324_("Body");
        this.RightArm = root.m_171324_("RightArm");
        this.LeftArm = root.m_171324_("LeftArm");
        this.RightLeg = root.m_171324_("RightLeg");
        this.LeftLeg = root.m_171324_("LeftLeg");
    }

    /**
     * Each part gets an inner box with deformation 0 and an outer copy grown by 0.25, or by 0.5
     * for the head, on every side. The copy forms a second skin layer from its own texture offset.
     * Poses with six values add a rotation in radians after the position.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Head is a 16-unit cube; the copy at texture (64, 0) grows by 0.5 per side, so it spans
        // 17 and fully encloses the inner cube.
        partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -16.9478F, -6.6084F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(64, 0).m_171488_(-8.0F, -16.9478F, -6.6084F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(0.0F, -23.1669F, 2.6472F, 0.0436F, 0.0F, 0.0F));

        // Body is 16 wide, 24 tall and 8 deep, centred on its pivot, with a 0.25 outer layer taken
        // from texture (32, 64).
        partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(31, 32).m_171488_(-8.0F, -12.0F, -4.0F, 16.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 64).m_171488_(-8.0F, -12.0F, -4.0F, 16.0F, 24.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -12.0F, 2.0F));

        // The box runs from x -7.3747 to 0.6253, 8 wide, so most of the arm sits outward from its
        // pivot; the pose adds a roll of 0.0873.
        partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(80, 32).m_171488_(-7.3747F, -4.678F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 64).m_171488_(-7.3747F, -4.678F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-7.6071F, -21.4906F, 2.0F, 0.0F, 0.0F, 0.0873F));

        // Mirror of RightArm: the box spans x -0.6253 to 7.3747, and the roll is -0.0873, so both
        // arms tilt away from the body by the same angle.
        partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(64, 96).m_171488_(-0.6253F, -4.678F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(96, 96).m_171488_(-0.6253F, -4.678F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(7.8295F, -20.9052F, 2.0F, 0.0F, 0.0F, -0.0873F));

        // Legs pivot 4.9 to either side of centre, and the box starts 1 below the pivot and hangs
        // 24 down, so rotation swings it from the hip.
        partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(32, 96).m_171488_(-4.0F, 1.0F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 64).m_171488_(-4.0F, 1.0F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-4.9F, -1.0F, 2.0F));

        partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-4.0F, 1.0F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 96).m_171488_(-4.0F, 1.0F, -4.0F, 8.0F, 24.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(4.9F, -1.0F, 2.0F));

        // The texture size must match the image. The highest offset, (96, 96), holds an 8x24x8 box
        // whose net is 2*(8+8)=32 wide and 8+24=32 tall, so it ends exactly at 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * limbSwing feeds a cosine and limbSwingAmount scales it, so at amount 0 every limb rests at
     * 0. Arms use frequency 0.6662 and sit half a cycle apart through the + π term. Legs use
     * frequency 1.0 with opposite signs.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        this.LeftLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
        // Dividing by 180/π turns degrees into radians; for example, netHeadYaw 90 gives about
        // 1.571.
        this.Head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
        this.Head.f_104203_ = headPitch / (180F / (float) Math.PI);
        this.LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        this.RightLeg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
    }

    /**
     * All six parts get the same buffer, light, overlay and color, so the model tints as a whole
     * and no part is skipped.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
