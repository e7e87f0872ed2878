package com.lornevik.mod.illager_more.client.models.armor;

import com.lornevik.mod.illager_more.client.models.DefaultGeoModel;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * Model of a GeckoLib armor piece, built from three resource names like the entity models; its
 * geometry has to carry GeckoLib's armor bones ("armorHead", "armorBody", ...).
 */
public class DefaultArmorModel<T extends IAnimatable> extends DefaultGeoModel<T> {

    public DefaultArmorModel(final String geoNames, final String animationNames, final String texturesNames) {
        super(geoNames, animationNames, texturesNames);
    }
}
