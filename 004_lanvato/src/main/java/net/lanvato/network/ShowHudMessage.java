/*
 * Flips the player's showhud flag when the HUD key message reaches the server. handler queues
 * pressAction on the main thread with the sender, and pressAction negates the stored value and
 * syncs it. buffer writes the two ints, and the buffer constructor reads them back in the same
 * order.
 */
package net.lanvato.network;

import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// Show-HUD key ('): turns the player's haki/M2 HUD (the showhud variable read by HUDConditionProcedure) on or off.
// The server's toggle is synced back to the client, so the server's value wins over the client's own run.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShowHudMessage {
	/**
	 * type 0 is the press; pressedms rides along without being read.
	 */
	int type, pressedms;

	public ShowHudMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ShowHudMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ShowHudMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ShowHudMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// A packet handled on the client has no sender, so nothing is toggled there.
		if (entity == null)
			return;
		// Only type 0 toggles; a message of any other type leaves the HUD as it is.
		if (type == 0) {
			// The new value is the negation of the stored one: true becomes false and back again.
			// With no capability attached, the read uses a default object and the write below is
			// skipped, so nothing changes.
			boolean _setval = !(entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MikaKatanaModModVariables.PlayerVariables())).showhud;
			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.showhud = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(ShowHudMessage.class, ShowHudMessage::buffer, ShowHudMessage::new, ShowHudMessage::handler);
	}
}
