/*
 * Subscribed on the mod event bus for the client side only; it declares no handlers, so it reacts
 * to nothing.
 */
package com.lornevik.mod.illager_more.client;

import com.lornevik.mod.illager_more.IllagerAdditions;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IllagerAdditions.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventBus {

}
