/*
 * After HumanoidModel.setupAnim finishes, adds three fixed offsets to the shadowed part f_102811_.
 * It does so whenever the entity's m_21211_ stack holds an IModItem reporting PARRY and m_8105_ of
 * that stack minus m_21212_ is at least 5. Because the offsets are added, they land on top of
 * whatever values setupAnim left in those fields.
 */
package com.lornevik.mod.illager_more.mixin;

import com.lornevik.mod.illager_more.init.ModUseAnims;
import com.lornevik.mod.illager_more.interfaces.IModItem;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelMixin<T extends LivingEntity> extends AgeableListModel<T> implements ArmedModel, HeadedModel {
	@Shadow
	@Final
	public ModelPart f_102811_;
	@Shadow
	@Final
	public ModelPart f_102808_;

	/**
	 * TAIL places this after the method's own assignments, so they cannot overwrite the offsets.
	 */
	@Inject(at = @At(value = "TAIL"), method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V")
	private void setupAnims(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
		Item item = entity.m_21211_().m_41720_();
		// For KatanaItem, whose m_8105_ is 72000, this holds while m_21212_ is 71995 or less.
		if (item instanceof IModItem modItem && (modItem.getUsingAnimation(entity.m_21211_()) == ModUseAnims.PARRY) && item.m_8105_(entity.m_21211_()) - entity.m_21212_() >= 5) {
			this.f_102811_.f_104203_ += -1.0730860069952035;
			this.f_102811_.f_104204_ += -0.33645584921636795;
			this.f_102811_.f_104205_ += +0.680189718217759;
		}
	}

}
