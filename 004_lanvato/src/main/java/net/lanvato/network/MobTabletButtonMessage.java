/*
 * Carries a button press on the Mobs 1 guide page from client to server as four ints: the button
 * id and a block position. On the server it replaces the open page with the next or previous one.
 * buffer writes the ints out, and the buffer-reading constructor reads them back in the same fixed
 * order. handler queues handleButtonAction onto the main thread, and registerMessage links all
 * three at common setup. The block position passes unchanged into the new menu, so every page in
 * the chain stays tied to the block the tablet was opened at.
 */
package net.lanvato.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.world.inventory.InfusionTabletMenu;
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

// Guide tablet, Mobs 1 page: button 0 NEXT opens the Mobs 2 page (MobTablet2Menu); button 1 BACK opens the Infusion page (InfusionTabletMenu).
// Page order, from the pages' own texts: Arming -> Observation -> Willpower -> Infusion -> Mobs 1 -> Mobs 2 -> Bosses.
// The page is opened on the server (NetworkHooks.openGui); the client's own run of handleButtonAction does nothing.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobTabletButtonMessage {
	/**
	 * buttonID chooses the page to open; x, y and z are the block position handed on to the next
	 * menu unchanged.
	 */
	private final int buttonID, x, y, z;

	public MobTabletButtonMessage(FriendlyByteBuf buffer) {
		// Reads id, x, y, z in exactly the order buffer writes them; changing one side without the
		// other shifts every field.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MobTabletButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MobTabletButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MobTabletButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs later on the main game thread, where a menu may be opened; the packet is
		// marked handled right away, not after the work runs.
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
		// A packet handled on the client has no sender, so nothing happens there.
		if (entity == null)
			return;
		HashMap guistate = MobTabletMenu.guistate;
		if (buttonID == 0) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("MobTablet2");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The new menu receives a fresh buffer holding the same block position,
						// the data its buffer constructor reads back.
						return new MobTablet2Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		// The checks are separate ifs on a single id, so at most one branch runs, and any id other
		// than 0 or 1 opens nothing.
		if (buttonID == 1) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("InfusionTablet");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new InfusionTabletMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(MobTabletButtonMessage.class, MobTabletButtonMessage::buffer, MobTabletButtonMessage::new, MobTabletButtonMessage::handler);
	}
}
