// Stand-in for Minecraft's LocalPlayer: the client's copy of the player it plays, in the client's level. Closing its
// menu tells the server, whose copy closes the same menu.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
		super(level, name);
		this.minecraft = minecraft;
	}

	@Override
	public void m_6915_() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		UUID uuid = m_20148_();
		if (server != null)
			server.execute(() -> {
				ServerPlayer player = server.m_6846_().m_11259_(uuid);
				if (player != null)
					player.m_9230_();
			});
		clientSideCloseContainer();
	}

	/** Closes the menu and its screen on the client only. */
	public void clientSideCloseContainer() {
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
