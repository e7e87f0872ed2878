/*
 * Forwards a click on the White Handle trade screen to the server. The client sends a button id
 * and a block position as four ints, written by buffer and read by the buffer constructor in the
 * same order. handler queues handleButtonAction on the main thread with the sending player. Button
 * 0 hands that player to the trade procedure, which does the item exchange.
 */
package net.lanvato.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.procedures.WhiteHandleTradeClickProcedure;
import net.lanvato.world.inventory.WhiteHandleTradeMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

// White Handle trade screen: button 0 "TRADE" runs WhiteHandleTradeClickProcedure (Yoru in slot 0 -> White Handle in slot 1).
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WhiteHandleTradeButtonMessage {
	/**
	 * buttonID chooses the action; the position arrives with it, though the trade procedure is
	 * given only the player.
	 */
	private final int buttonID, x, y, z;

	public WhiteHandleTradeButtonMessage(FriendlyByteBuf buffer) {
		// Reads the fields in the order buffer writes them: id, x, y, z.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public WhiteHandleTradeButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(WhiteHandleTradeButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(WhiteHandleTradeButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Deferred to the main thread so the trade touches the player's slots on the game thread;
		// the packet is marked handled immediately.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// A null sender, as on the client, ends here.
		if (entity == null)
			return;
		HashMap guistate = WhiteHandleTradeMenu.guistate;
		// Any id other than 0 does nothing.
		if (buttonID == 0) {
			WhiteHandleTradeClickProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(WhiteHandleTradeButtonMessage.class, WhiteHandleTradeButtonMessage::buffer, WhiteHandleTradeButtonMessage::new, WhiteHandleTradeButtonMessage::handler);
	}
}
