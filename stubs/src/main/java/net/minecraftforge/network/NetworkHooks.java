// Stand-in for Forge's NetworkHooks: the packet that spawns a modded entity on the client, and opening a menu for a
// player: the server makes and opens it, and the player's client makes the same menu from its type and the extra data
// (the position) and opens the screen registered for that type.
package net.minecraftforge.network;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	private static final Logger LOGGER = LogManager.getLogger();

	public static Packet<?> getEntitySpawningPacket(Entity entity) {
		return new SpawnEntityPacket(entity);
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
		player.m_9217_();
		int containerId = player.f_8940_;
		ByteBuf extraData = Unpooled.buffer();
		new FriendlyByteBuf(extraData).m_130064_(pos);
		AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
		if (menu == null)
			return;
		MenuType<?> type = menu.m_6772_();
		Component title = containerSupplier.m_5446_();
		Minecraft client = Minecraft.m_91087_();
		if (client != null)
			client.execute(() -> {
				if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()))
					openScreen(client, type, containerId, title, new FriendlyByteBuf(extraData.copy()));
			});
		player.f_36096_ = menu;
		player.m_143399_(menu);
	}

	private static <T extends AbstractContainerMenu> void openScreen(Minecraft client, MenuType<T> type, int containerId, Component title, FriendlyByteBuf extraData) {
		LocalPlayer player = client.f_91074_;
		MenuScreens.getScreenFactory(type, client, containerId, title).ifPresentOrElse(factory -> {
			T menu = type.create(containerId, player.m_150109_(), extraData);
			player.f_36096_ = menu;
			client.m_91152_(factory.m_96214_(menu, player.m_150109_(), title));
		}, () -> LOGGER.warn("Failed to create screen for menu type: {}", type.getRegistryName()));
	}

	/** Forge's spawn message for one entity, as a vanilla packet. */
	private record SpawnEntityPacket(Entity entity) implements Packet<Object> {
	}
}
