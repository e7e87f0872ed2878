/*
 * Creates one menu type per in-game container screen, each built from a factory lambda that makes
 * the menu from a window id, the player inventory and extra data sent with the open request. Every
 * static field is set through register, which also appends the type to a shared list. The MOD-bus
 * registry event later hands that whole list to the game's menu registry in one call. Calling the
 * static handler initialises the class first, so all fields are filled in textual order before
 * registration reads the list.
 */
package net.lanvato.init;

import java.util.ArrayList;
import java.util.List;

import net.lanvato.world.inventory.ArmingTabletMenu;
import net.lanvato.world.inventory.BossTabletMenu;
import net.lanvato.world.inventory.ColourTrainingGUI2Menu;
import net.lanvato.world.inventory.ColourTrainingGUI3Menu;
import net.lanvato.world.inventory.ColourTrainingGUI4Menu;
import net.lanvato.world.inventory.ColourTrainingGUIMenu;
import net.lanvato.world.inventory.InfusionTabletMenu;
import net.lanvato.world.inventory.MobTablet2Menu;
import net.lanvato.world.inventory.MobTabletMenu;
import net.lanvato.world.inventory.ObservationTabletMenu;
import net.lanvato.world.inventory.WhiteHandleTradeMenu;
import net.lanvato.world.inventory.WillpowerTabletMenu;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.IContainerFactory;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MikaKatanaModModMenus {
	/**
	 * This must stay above the MenuType fields: static initialisers run top to bottom, so moving
	 * it below them would leave it null when register appends to it.
	 */
	private static final List<MenuType<?>> REGISTRY = new ArrayList<>();
	public static final MenuType<ColourTrainingGUIMenu> COLOUR_TRAINING_GUI = register("colour_training_gui", (id, inv, extraData) -> new ColourTrainingGUIMenu(id, inv, extraData));
	public static final MenuType<ColourTrainingGUI2Menu> COLOUR_TRAINING_GUI_2 = register("colour_training_gui_2", (id, inv, extraData) -> new ColourTrainingGUI2Menu(id, inv, extraData));
	public static final MenuType<ColourTrainingGUI3Menu> COLOUR_TRAINING_GUI_3 = register("colour_training_gui_3", (id, inv, extraData) -> new ColourTrainingGUI3Menu(id, inv, extraData));
	public static final MenuType<ColourTrainingGUI4Menu> COLOUR_TRAINING_GUI_4 = register("colour_training_gui_4", (id, inv, extraData) -> new ColourTrainingGUI4Menu(id, inv, extraData));
	public static final MenuType<ArmingTabletMenu> ARMING_TABLET = register("arming_tablet", (id, inv, extraData) -> new ArmingTabletMenu(id, inv, extraData));
	public static final MenuType<WillpowerTabletMenu> WILLPOWER_TABLET = register("willpower_tablet", (id, inv, extraData) -> new WillpowerTabletMenu(id, inv, extraData));
	public static final MenuType<ObservationTabletMenu> OBSERVATION_TABLET = register("observation_tablet", (id, inv, extraData) -> new ObservationTabletMenu(id, inv, extraData));
	public static final MenuType<MobTabletMenu> MOB_TABLET = register("mob_tablet", (id, inv, extraData) -> new MobTabletMenu(id, inv, extraData));
	public static final MenuType<MobTablet2Menu> MOB_TABLET_2 = register("mob_tablet_2", (id, inv, extraData) -> new MobTablet2Menu(id, inv, extraData));
	public static final MenuType<BossTabletMenu> BOSS_TABLET = register("boss_tablet", (id, inv, extraData) -> new BossTabletMenu(id, inv, extraData));
	public static final MenuType<InfusionTabletMenu> INFUSION_TABLET = register("infusion_tablet", (id, inv, extraData) -> new InfusionTabletMenu(id, inv, extraData));
	public static final MenuType<WhiteHandleTradeMenu> WHITE_HANDLE_TRADE = register("white_handle_trade", (id, inv, extraData) -> new WhiteHandleTradeMenu(id, inv, extraData));

	/**
	 * Wraps the factory in a new type and names it with a bare path, with no namespace given here.
	 * It then queues the type and returns it, so the public field holds the very instance that the
	 * event later registers.
	 */
	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<T>(containerFactory);
		menuType.setRegistryName(registryname);
		REGISTRY.add(menuType);
		return menuType;
	}

	/**
	 * Adding a menu means adding one field above; this handler picks it up through the list with
	 * no change.
	 */
	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		// The zero-length raw MenuType array is needed because generic arrays cannot be created;
		// toArray allocates one of the list's size.
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}
}
