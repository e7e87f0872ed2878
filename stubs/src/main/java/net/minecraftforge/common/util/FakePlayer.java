// Stand-in for Forge's FakePlayer: a server player with no client, so what it is sent goes nowhere.
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name) {
		super(level.m_142572_(), level, name, 0);
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
	}
}
