/*
 * Draws hunter plushie entities with the Modelhunter_illager model, built from the layer
 * registered under its LAYER_LOCATION. It uses one fixed texture and passes 0.3 to MobRenderer as
 * the shadow size.
 */
package com.altetro.illagerplushies.client.renderer;

import com.altetro.illagerplushies.client.model.Modelhunter_illager;
import com.altetro.illagerplushies.entity.HunterPlushieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HunterPlushieRenderer extends MobRenderer<HunterPlushieEntity, Modelhunter_illager<HunterPlushieEntity>> {
  public HunterPlushieRenderer(EntityRendererProvider.Context context) {
    super(context, new Modelhunter_illager<>(context.m_174023_(Modelhunter_illager.LAYER_LOCATION)), 0.3f);
  }

  /**
   * The entity argument is not read, so every hunter plushie gets the same texture.
   */
  @Override
  public ResourceLocation m_5478_(HunterPlushieEntity entity) {
    return new ResourceLocation("illager_plushies:textures/hunter_illager.png");
  }
}
