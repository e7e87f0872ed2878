/*
 * Handles the Observation key on the server. The client sends a type and a press length as two
 * ints. handler queues pressAction on the main thread with the sending player. pressAction runs
 * its gates in a fixed order (key type, cooldown, advancement tier, haki) before it spends haki
 * and applies the effects. Haki is kept in the player's variables capability and is written back
 * with a sync. registerMessage pairs buffer with the reading constructor so both ints travel in
 * the same order.
 */
package net.lanvato.network;

import java.util.function.Supplier;

import net.lanvato.MikaKatanaModMod;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

// Observation key (=): activates Observation haki, gated like the other haki keys.
// Nothing happens while the COOLDOWN effect is on. Costs 30 haki ("30 Haki points required" otherwise).
// observation_level_2: OBSERVATION 400 ticks amplifier 1 and the sound observation_2;
// observation_level_1: OBSERVATION 300 ticks amplifier 0 and the sound observation_1;
// either way COOLDOWN for 40 ticks. Without either advancement: "Observation Level 1+ required".
// The advancement checks need a ServerPlayer, so the client's own run of pressAction changes nothing.
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ObservationKeybindMessage {
	/**
	 * type 0 is the press that activates; pressedms travels with the message but pressAction does
	 * not read it.
	 */
	int type, pressedms;

	public ObservationKeybindMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public ObservationKeybindMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(ObservationKeybindMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(ObservationKeybindMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		// The world and position are captured here, before any check, and are used at the end to
		// place the sound.
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Only type 0 acts; any other value returns before even the cooldown is checked.
		if (type != 0)
			return;
		if (entity.m_21023_(MikaKatanaModModMobEffects.COOLDOWN.get()))
			return;
		int duration;
		int amplifier;
		String sound;
		// Level 2 is tested first, so a player holding both advancements gets the 400-tick,
		// amplifier 1 version.
		if (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
				&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:observation_level_2"))).m_8193_()) {
			duration = 400;
			amplifier = 1;
			sound = "mika_katana_mod:observation_2";
		} else if (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
				&& _plr.m_8960_().m_135996_(_plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("mika_katana_mod:observation_level_1"))).m_8193_()) {
			duration = 300;
			amplifier = 0;
			sound = "mika_katana_mod:observation_1";
		} else {
			// The tier check comes before the haki check, so a player with neither advancement
			// sees only the level message, whatever their haki.
			if (!entity.f_19853_.m_5776_())
				entity.m_5661_(new TextComponent("Observation Level 1+ required"), true);
			return;
		}
		// Exactly 30 passes. A player with 30 haki is left with 0; one with 45 is left with 15.
		if ((entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki < 30) {
			if (!entity.f_19853_.m_5776_())
				entity.m_5661_(new TextComponent("30 Haki points required"), true);
			return;
		}
		{
			// The capability is read again to compute the new value and then written inside
			// ifPresent. Without a capability the read falls back to a fresh default object and
			// the write is skipped.
			double _setval = (entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MikaKatanaModModVariables.PlayerVariables())).haki - 30;
			entity.getCapability(MikaKatanaModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.haki = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The two false arguments make the effect not ambient and without particles; 400 ticks is
		// 20 seconds at 20 ticks per second.
		entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.OBSERVATION.get(), duration, amplifier, false, false));
		// This 40-tick (2 second) COOLDOWN is what the earlier hasEffect check tests, so a second
		// press within that time returns at once.
		entity.m_7292_(new MobEffectInstance(MikaKatanaModModMobEffects.COOLDOWN.get(), 40, 0, false, false));
		// The sound has no excluded player and plays at the block containing the position captured
		// at the start.
		if (!world.m_5776_())
			world.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound)), SoundSource.NEUTRAL, 1, 1);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MikaKatanaModMod.addNetworkMessage(ObservationKeybindMessage.class, ObservationKeybindMessage::buffer, ObservationKeybindMessage::new,
				ObservationKeybindMessage::handler);
	}
}
