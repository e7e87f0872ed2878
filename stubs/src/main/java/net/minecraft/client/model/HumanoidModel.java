// Stand-in for Minecraft's HumanoidModel: head, body, arms and legs, posed from the entity's limb swing and look.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Minecraft, the hat part is not kept: the mesh builds it, but this model never poses,
 * copies, hides or draws it.
 */
public class HumanoidModel<T extends LivingEntity> extends AgeableListModel<T> implements ArmedModel, HeadedModel {
	public final ModelPart f_102808_;
	public final ModelPart f_102810_;
	public final ModelPart f_102811_;
	public final ModelPart f_102812_;
	public final ModelPart f_102813_;
	public final ModelPart f_102814_;

	public HumanoidModel(ModelPart root) {
		this.f_102808_ = root.m_171324_("head");
		this.f_102810_ = root.m_171324_("body");
		this.f_102811_ = root.m_171324_("right_arm");
		this.f_102812_ = root.m_171324_("left_arm");
		this.f_102813_ = root.m_171324_("right_leg");
		this.f_102814_ = root.m_171324_("left_leg");
	}

	/** The humanoid mesh: head (with its hat layer), body, arms and legs, their boxes grown by the deformation, lowered by the offset. */
	public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation),
				PartPose.m_171419_(0.0F, yOffset, 0.0F));
		root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation.m_171469_(0.5F)),
				PartPose.m_171419_(0.0F, yOffset, 0.0F));
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation),
				PartPose.m_171419_(0.0F, yOffset, 0.0F));
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation),
				PartPose.m_171419_(-5.0F, 2.0F + yOffset, 0.0F));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation),
				PartPose.m_171419_(5.0F, 2.0F + yOffset, 0.0F));
		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation),
				PartPose.m_171419_(-1.9F, 12.0F + yOffset, 0.0F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation),
				PartPose.m_171419_(1.9F, 12.0F + yOffset, 0.0F));
		return mesh;
	}

	/** Gives the other model this one's pose. */
	public void m_102872_(HumanoidModel<T> model) {
		// Unlike Minecraft, only the six parts' offsets and turns are handed over, not the arm
		// poses, crouching, riding or attack state.
		model.f_102808_.m_104315_(f_102808_);
		model.f_102810_.m_104315_(f_102810_);
		model.f_102811_.m_104315_(f_102811_);
		model.f_102812_.m_104315_(f_102812_);
		model.f_102813_.m_104315_(f_102813_);
		model.f_102814_.m_104315_(f_102814_);
	}

	public void m_8009_(boolean visible) {
		f_102808_.f_104207_ = visible;
		f_102810_.f_104207_ = visible;
		f_102811_.f_104207_ = visible;
		f_102812_.f_104207_ = visible;
		f_102813_.f_104207_ = visible;
		f_102814_.f_104207_ = visible;
	}

	@Override
	protected Iterable<ModelPart> m_5607_() {
		return List.of(f_102808_);
	}

	@Override
	protected Iterable<ModelPart> m_5608_() {
		return List.of(f_102810_, f_102811_, f_102812_, f_102813_, f_102814_);
	}

	/** Turns the head to the look and swings arms and legs opposite each other with the walk. */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Unlike Minecraft, only the head look and the walk swing are set here; crouching, riding,
		// swimming, held-item arm poses, attack swing and arm bobbing are not handled.
		f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
		f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
		float swing = (float) Math.cos(limbSwing * 0.6662F);
		float counterSwing = (float) Math.cos(limbSwing * 0.6662F + Math.PI);
		f_102811_.f_104203_ = counterSwing * limbSwingAmount;
		f_102811_.f_104204_ = 0.0F;
		f_102811_.f_104205_ = 0.0F;
		f_102812_.f_104203_ = swing * limbSwingAmount;
		f_102812_.f_104204_ = 0.0F;
		f_102812_.f_104205_ = 0.0F;
		f_102813_.f_104203_ = swing * 1.4F * limbSwingAmount;
		f_102814_.f_104203_ = counterSwing * 1.4F * limbSwingAmount;
	}
}
