// Stand-in for Minecraft's ServerPlayer: a connected player; what it is sent lands in its chat and prints to standard output.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	/** What the player's client would show in its chat. */
	public final List<Component> chat = new ArrayList<>();
	private final int permissionLevel;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, int permissionLevel) {
		super(level, name);
		this.f_8924_ = server;
		this.permissionLevel = permissionLevel;
	}

	public ServerLevel m_9236_() {
		return (ServerLevel) f_19853_;
	}

	@Override
	protected int m_8088_() {
		return permissionLevel;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		m_6352_(message, Util.f_137441_);
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
		chat.add(message);
		System.out.println(message.getString());
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}
}
