// Stand-in for Minecraft's ServerPlayer: a connected player; what it is sent lands in its chat and prints to standard
// output. It holds the menu it has open (its client shows the same menu), the server watches that menu's slots each tick
// (a change in the inventory is an advancement trigger, as are kills and each tick), and its advancements are kept by the
// player list.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerListener;

public class ServerPlayer extends Player {
	/** The server, also read under its mapped name: the two are set together. */
	public final MinecraftServer f_8924_;
	public final MinecraftServer server;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
	/** What the player's client would show in its chat. */
	public final List<Component> chat = new ArrayList<>();
	private final int permissionLevel;
	public int f_8940_;
	private final ContainerListener containerListener = (menu, slot, stack) -> {
		if (menu.f_38839_.get(slot).f_40218_ == m_150109_())
			CriteriaTriggers.inventoryChanged(this);
	};

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, int permissionLevel) {
		super(level, name);
		this.f_8924_ = server;
		this.server = server;
		this.permissionLevel = permissionLevel;
		m_143399_(f_36095_);
	}

	public ServerLevel m_9236_() {
		return (ServerLevel) f_19853_;
	}

	@Override
	public int m_8088_() {
		return permissionLevel;
	}

	public PlayerAdvancements m_8960_() {
		return f_8924_.m_6846_().m_11296_(this);
	}

	public PlayerAdvancements getAdvancements() {
		return m_8960_();
	}

	/** Each tick the open menu's changed slots are told to its listeners, and a menu no longer valid closes. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		f_36096_.m_38946_();
		if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this))
			m_6915_();
		CriteriaTriggers.tick(this);
	}

	@Override
	public void m_5993_(Entity killed, int score, DamageSource source) {
		CriteriaTriggers.killedEntity(this, killed);
	}

	/** The next id for a menu this player opens. */
	public void m_9217_() {
		f_8940_ = f_8940_ % 100 + 1;
	}

	/** The server watches the menu's slots for this player. */
	public void m_143399_(AbstractContainerMenu menu) {
		menu.m_38893_(containerListener);
	}

	/** Closes the menu here and on the player's client. */
	@Override
	public void m_6915_() {
		Minecraft client = Minecraft.m_91087_();
		if (client != null)
			client.execute(() -> {
				if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(m_20148_()))
					client.f_91074_.clientSideCloseContainer();
			});
		m_9230_();
	}

	/** The open menu is told it closed, and the inventory menu is open again. */
	public void m_9230_() {
		f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}

	/** The player's client gets the abilities. */
	@Override
	public void m_6885_() {
		Minecraft client = Minecraft.m_91087_();
		if (client == null)
			return;
		boolean invulnerable = m_150110_().f_35934_, instabuild = m_150110_().f_35937_;
		client.execute(() -> {
			LocalPlayer player = client.f_91074_;
			if (player != null && player.m_20148_().equals(m_20148_())) {
				player.m_150110_().f_35934_ = invulnerable;
				player.m_150110_().f_35937_ = instabuild;
			}
		});
	}

	/**
	 * Takes over from the player it respawns: the inventory and experience only when keeping everything, and Forge's
	 * persisted data always.
	 */
	public void m_9015_(ServerPlayer that, boolean keepEverything) {
		if (keepEverything) {
			for (int i = 0; i < m_150109_().m_6643_(); i++)
				m_150109_().m_6836_(i, that.m_150109_().m_8020_(i));
			f_36078_ = that.f_36078_;
			f_36079_ = that.f_36079_;
			f_36080_ = that.f_36080_;
		}
		if (that.getPersistentData().m_128441_("PlayerPersisted"))
			getPersistentData().m_128365_("PlayerPersisted", that.getPersistentData().m_128469_("PlayerPersisted"));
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
