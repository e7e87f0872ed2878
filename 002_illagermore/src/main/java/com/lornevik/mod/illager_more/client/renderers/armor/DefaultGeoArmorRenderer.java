package com.lornevik.mod.illager_more.client.renderers.armor;

import net.minecraft.world.item.ArmorItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * GeckoLib armor renderer with GeckoLib's default armor bones; one is made for each armor item
 * class registered in ClientEventBusSubscriber.
 */
public class DefaultGeoArmorRenderer<T extends ArmorItem & IAnimatable> extends GeoArmorRenderer<T> {

    public DefaultGeoArmorRenderer(final AnimatedGeoModel<T> model) {
        super(model);
    }
}
