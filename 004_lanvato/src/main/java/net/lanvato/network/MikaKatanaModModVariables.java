/*
 * Stores five per-player values in a Forge capability and keeps the client's copy in step with the
 * server's. PlayerVariablesProvider attaches one PlayerVariables to each non-fake player and saves
 * and loads it through writeNBT and readNBT. PlayerVariablesSyncMessage sends the whole set as one
 * compound tag. The server pushes it on login, respawn and dimension change, and the clone handler
 * copies every value from the old player to the new one. Between those events, the client sees a
 * change only when syncPlayerVariables is called.
 */
package net.lanvato.network;

import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

// Per-player variables (M2 state, M2 moveset, haki, its HUD text, HUD on/off): a capability on every
// player, saved with the player, kept on respawn, and sent from the server to that player's client.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MikaKatanaModModVariables {
	/**
	 * Registers the sync message on the mod channel. It shares the name init with the capability
	 * registration below; the two are told apart by event type.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers the capability type so that PLAYER_VARIABLES_CAPABILITY can be resolved.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Listens on the Forge event bus, unlike the outer class, which uses the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only the non-client side sends. If the player lacks the capability, a fresh default
			// set is synced instead.
			if (!event.getPlayer().f_19853_.m_5776_())
				event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_())
				event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getPlayer().f_19853_.m_5776_())
				event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player is revived first so that its capabilities can be read after death.
			event.getOriginal().revive();
			// If either player lacks the capability, orElse returns a throwaway default and the
			// copy has no lasting effect.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Nothing is synced here; the respawn handler above sends the copied values to the
			// client.
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// every variable is persistent: kept on death as well as on returning from the End
			clone.M2Enabled = original.M2Enabled;
			clone.m2_moveset = original.m2_moveset;
			clone.haki = original.haki;
			clone.hakioverlay = original.hakioverlay;
			// Any new field must also be copied here, or it falls back to its default on death.
			clone.showhud = original.showhud;
		}
	}

	/**
	 * Resolved from the type token; getCapability compares against this instance by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	public static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// FakePlayer instances get no provider, so capability lookups on them come back empty.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("mika_katana_mod", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * One PlayerVariables per provider, and so per player. instance always hands out this same
		 * object, so changes made through the capability are what gets saved.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty optional; side is not consulted.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * A plain mutable holder. writeNBT, readNBT, the clone copy and the sync handler each list all
	 * five fields and must stay in step.
	 */
	public static class PlayerVariables {
		// defaults: right-click abilities on, the sword's own special selected, a full haki pool, HUD shown
		public String M2Enabled = "M2 ENABLED";
		public String m2_moveset = "M2 Ability: Special";
		public double haki = 100;
		/**
		 * hakioverlay is text stored apart from haki, so the two agree only if the code that sets
		 * one also sets the other.
		 */
		public String hakioverlay = "100";
		public boolean showhud = true;

		// only the server's copy is sent; the client's copy is overwritten by what the server sends
		public void syncPlayerVariables(Entity entity) {
			// PacketDistributor.PLAYER targets only this player, so no other client receives these
			// values.
			if (entity instanceof ServerPlayer serverPlayer)
				MikaKatanaModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			// The keys match the field names; readNBT must use the same keys.
			nbt.m_128359_("M2Enabled", M2Enabled);
			nbt.m_128359_("m2_moveset", m2_moveset);
			nbt.m_128347_("haki", haki);
			nbt.m_128359_("hakioverlay", hakioverlay);
			nbt.m_128379_("showhud", showhud);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// The cast assumes the tag is the CompoundTag that writeNBT builds.
			CompoundTag nbt = (CompoundTag) Tag;
			M2Enabled = nbt.m_128461_("M2Enabled");
			m2_moveset = nbt.m_128461_("m2_moveset");
			haki = nbt.m_128459_("haki");
			hakioverlay = nbt.m_128461_("hakioverlay");
			showhud = nbt.m_128471_("showhud");
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decodes into a new PlayerVariables rather than the receiver's live one; the handler
		 * copies the fields across.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The whole set goes as one compound tag, the same form used for saving.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the receiving client and only once its local player exists; a
				// packet that arrives earlier is dropped.
				if (!context.getDirection().getReceptionSide().isServer() && Minecraft.m_91087_().f_91074_ != null) {
					// Fields are copied into the local player's existing capability object rather
					// than replacing it, so code holding that object sees the update.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.M2Enabled = message.data.M2Enabled;
					variables.m2_moveset = message.data.m2_moveset;
					variables.haki = message.data.haki;
					variables.hakioverlay = message.data.hakioverlay;
					variables.showhud = message.data.showhud;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
