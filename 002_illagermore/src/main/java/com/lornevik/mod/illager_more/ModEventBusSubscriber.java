/*
 * Subscribes to the hurt and player-attack events on the Forge game bus; both handler bodies are
 * empty, so neither event is changed.
 */
package com.lornevik.mod.illager_more;

import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IllagerAdditions.MODID)
public class ModEventBusSubscriber {
  @SubscribeEvent
  public static void onHit(LivingHurtEvent event) {

  }

  @SubscribeEvent
  public static void onPlayerAttack(AttackEntityEvent event) {

  }
}
