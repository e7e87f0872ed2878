// Stand-in for Minecraft's HumanoidModel: head, body, arms and legs, posed from the entity's limb swing and look.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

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

	@Override
	protected Iterable<ModelPart> m_5607_() {
		return List.of(f_102808_);
	}

	@Override
	protected Iterable<ModelPart> m_5608_() {
		return List.of(f_102810_, f_102811_, f_102812_, f_102813_, f_102814_);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/** Turns the head to the look and swings arms and legs opposite each other with the walk. */
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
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
