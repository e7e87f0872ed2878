/*
 * Turns the Mobs 2 page's button presses into page changes on the server. The message is four
 * ints, button id then x, y, z, and buffer and the buffer constructor use the same order. handler
 * defers handleButtonAction to the server thread and marks the packet handled. Ids 0 and 1 each
 * open a different page menu at the block position the message carries; any other id leaves the
 * current page open.
 */
package net.lanvato.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.world.inventory.BossTabletMenu;
import net.lanvato.world.inventory.MobTablet2Menu;
import net.lanvato.world.inventory.MobTabletMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

// Guide tablet, Mobs 2 page: button 0 NEXT opens the Bosses page (BossTabletMenu); button 1 BACK opens the Mobs 1 page (MobTabletMenu).
// Page order, from the pages' own texts: Arming -> Observation -> Willpower -> Infusion -> Mobs 1 -> Mobs 2 -> Bosses.
// The page is opened on the server (NetworkHooks.openGui); the client's own run of handleButtonAction does nothing.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobTablet2ButtonMessage {
	/**
	 * The position fields are passed unchanged to whichever page is opened.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Must read in the order buffer writes.
	 */
	public MobTablet2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MobTablet2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MobTablet2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The sender is fetched inside the queued work; a null sender means nothing happens.
	 */
	public static void handler(MobTablet2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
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

	/**
	 * Returns at once for a null player, so no page opens.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity == null)
			return;
		HashMap guistate = MobTablet2Menu.guistate;
		// NEXT: BossTabletMenu, built with the same block position.
		if (buttonID == 0) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				// openGui writes _bpos as extra data for the client, and m_7208_ builds the server
				// side from a buffer holding the same position, so both sides use one block.
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("BossTablet");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// A fresh buffer holding only the block position is the extra data the
						// server-side menu reads.
						return new BossTabletMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		// BACK: MobTabletMenu, the same page that Infusion's NEXT opens.
		if (buttonID == 1) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						// Menu title for the Mobs 1 page.
						return new TextComponent("MobTablet");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new MobTabletMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}

	/**
	 * Common-setup registration; without it the channel has no codec for this message.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(MobTablet2ButtonMessage.class, MobTablet2ButtonMessage::buffer, MobTablet2ButtonMessage::new, MobTablet2ButtonMessage::handler);
	}
}
