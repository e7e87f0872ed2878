/*
 * Mod entry point that Forge creates from the id in the @Mod annotation. Its constructor loads the
 * tab class first and then attaches the block, item, entity, feature, mob effect and biome
 * registries to the mod event bus. The class also owns the network channel that the tablet and
 * training screens use to send their button messages. addNetworkMessage gives out message ids in
 * call order, so both sides must register messages in the same sequence for the ids to line up.
 */
package net.lanvato;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.lanvato.init.MikaKatanaModModBiomes;
import net.lanvato.init.MikaKatanaModModBlocks;
import net.lanvato.init.MikaKatanaModModEntities;
import net.lanvato.init.MikaKatanaModModFeatures;
import net.lanvato.init.MikaKatanaModModItems;
import net.lanvato.init.MikaKatanaModModMobEffects;
import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("mika_katana_mod")
public class MikaKatanaModMod {
	public static final Logger LOGGER = LogManager.getLogger(MikaKatanaModMod.class);
	public static final String MODID = "mika_katana_mod";

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named MODID:MODID. The client and server checks both compare the peer's
	 * version string exactly against PROTOCOL_VERSION, so changing "1" makes peers that still use
	 * the old string fail the check.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * This is the next free message id. It starts at 0 and every call to addNetworkMessage shares
	 * it.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The message is registered under the current id before the counter moves on, so the first
		// message gets 0, the second gets 1, and so on.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public MikaKatanaModMod() {
		// Tabs are loaded before any registry is attached to the bus.
		MikaKatanaModModTabs.load();

		// Each REGISTRY below is hooked to this mod bus, so its entries are registered when the
		// bus fires its registration events.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MikaKatanaModModBlocks.REGISTRY.register(bus);
		MikaKatanaModModItems.REGISTRY.register(bus);
		MikaKatanaModModEntities.REGISTRY.register(bus);
		MikaKatanaModModFeatures.REGISTRY.register(bus);
		MikaKatanaModModMobEffects.REGISTRY.register(bus);
		MikaKatanaModModBiomes.REGISTRY.register(bus);
	}
}
