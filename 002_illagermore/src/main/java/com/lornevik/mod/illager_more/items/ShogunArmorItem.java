/*
 * A GeckoLib armor item with one animation controller. Its predicate picks a looping idle, walk or
 * run animation from a speed value computed from the wearer's m_20184_ vector. It sets the
 * playback rate from that same value, clamped to between 0.75 and 1.3. It also exposes a fixed
 * UUID and a 0.1 ADDITION AttributeModifier built from it as public constants.
 */
package com.lornevik.mod.illager_more.items;

import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;

public class ShogunArmorItem extends GeoArmorItem implements IAnimatable {
	public static final UUID SPEED_MODIFIER_RUNNING_UUID = UUID.fromString("05cd373b-0ff1-4ded-8630-b380232ed7b1");
	public static final AttributeModifier SPEED_MODIFIER_RUN = new AttributeModifier(SPEED_MODIFIER_RUNNING_UUID, "Running speed increase", 0.1, AttributeModifier.Operation.ADDITION);

	public ShogunArmorItem(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builder) {
		super(materialIn, slot, builder);
	}

	/**
	 * Returned by getFactory; GeckoLib keeps this item's animation state in it.
	 */
	protected AnimationFactory factory = new AnimationFactory(this);

	@Override
	public void registerControllers(AnimationData data) {
		// The single controller, named "controller", uses 10 as its transition length and
		// this::predicate to choose animations.
		data.addAnimationController(new AnimationController(this, "controller",
				10.0F, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		// Takes the first LivingEntity from the event's extra data, so the event must carry at
		// least one.
		LivingEntity livingEntity = event.getExtraDataOfType(LivingEntity.class).get(0);
		Vec3 velocity = livingEntity.m_20184_();
		// Square root of f_82479_ squared plus f_82481_ squared, times 20; components 0.03 and
		// 0.04 give 0.05 × 20 = 1.0, which plays walk.
		float speed = Mth.m_14116_((float) ((velocity.f_82479_*velocity.f_82479_)+(velocity.f_82481_*velocity.f_82481_)))*20;
		// After clamping, idle always plays at 0.75 because its speed is at most 0.35, and run
		// always plays at 1.3; only walk varies, e.g. 0.5 becomes 0.75, 1.0 stays 1.0 and 1.8
		// becomes 1.3.
		if(speed <= 0.35){
			event.getController().setAnimationSpeed(Math.max(Math.min(speed, 1.3F), 0.75F));
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("idle", true));
		}
		else if(speed > 0.35 && speed <= 2.1){
			event.getController().setAnimationSpeed(Math.max(Math.min(speed, 1.3F), 0.75F));
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("walk", true));
		}
		else {
			event.getController().setAnimationSpeed(Math.max(Math.min(speed, 1.3F), 0.75F));
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("run", true));
		}
		return PlayState.CONTINUE;
	}

}
