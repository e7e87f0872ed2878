/*
 * Armour whose worn model GeckoLib animates, here always with one looping idle clip. GeckoLib
 * reaches the animation state through getFactory, and registerControllers attaches one controller
 * whose predicate GeckoLib calls to choose what that controller plays.
 */
package com.lornevik.mod.illager_more.items;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;

public class EnchanterClothesItem extends GeoArmorItem implements IAnimatable {
	public EnchanterClothesItem(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builder) {
		super(materialIn, slot, builder);
	}

	protected AnimationFactory factory = new AnimationFactory(this);

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController(this, "controller",
				10.0F, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	/**
	 * Each call sets the same looping "idle" clip, whatever the event holds, and CONTINUE keeps
	 * the controller running; the 10.0F passed above is the blend into it, in ticks.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		return PlayState.CONTINUE;
	}

}
