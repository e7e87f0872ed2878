/*
 * Declares the items of the mika_katana_mod namespace as deferred registrations. Each static field
 * hands REGISTRY a registry name and a supplier, and gets back a RegistryObject handle that the
 * rest of the mod reads after registration has run. No supplier is called while the class loads;
 * DeferredRegister calls them during the item registry event, and only once REGISTRY has itself
 * been registered on an event bus. Three kinds of entry appear here: items built from their own
 * classes, spawn eggs built as ForgeSpawnEggItem around an entity handle from
 * MikaKatanaModModEntities, and one block item made by the block helper from a block in
 * MikaKatanaModModBlocks.
 */
package net.lanvato.init;

import net.lanvato.item.AmbrySpearExplosiveItem;
import net.lanvato.item.AmbrySpearItem;
import net.lanvato.item.AmbrySteelIngotItem;
import net.lanvato.item.Armament0IconItem;
import net.lanvato.item.Armament2iconItem;
import net.lanvato.item.Armament3iconItem;
import net.lanvato.item.ArmamenticonItem;
import net.lanvato.item.BOROSBREATHItem;
import net.lanvato.item.BedrockThrowItem;
import net.lanvato.item.BladeFragmentItem;
import net.lanvato.item.BladeOfHellItem;
import net.lanvato.item.DarkSilkItem;
import net.lanvato.item.DashAttackItem;
import net.lanvato.item.DragonBlazeItem;
import net.lanvato.item.DragonDamnationItem;
import net.lanvato.item.DragonScaleItem;
import net.lanvato.item.DragonScrollItem;
import net.lanvato.item.HalfZatoichiItem;
import net.lanvato.item.JewelSteelIngotItem;
import net.lanvato.item.JewelSteelRodItem;
import net.lanvato.item.KatanaHandleItem;
import net.lanvato.item.KatanaItem;
import net.lanvato.item.MikasGuideTabletItem;
import net.lanvato.item.NetheriteKatanaItem;
import net.lanvato.item.NinjatoItem;
import net.lanvato.item.ObservationiconItem;
import net.lanvato.item.PoundPhoenix1Item;
import net.lanvato.item.PoundPhoenix2Item;
import net.lanvato.item.PurpleAirSlashItem;
import net.lanvato.item.StrongestManExplosiveItem;
import net.lanvato.item.SunBladeItem;
import net.lanvato.item.WhisperingSwordItem;
import net.lanvato.item.WhiteHandleItem;
import net.lanvato.item.WillpowericonItem;
import net.lanvato.item.YoruAirSlashItem;
import net.lanvato.item.YoruItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All state is static, so the textual order of the fields is the order in which REGISTRY.register
 * runs during class initialisation. REGISTRY must stay declared first, because every later
 * initialiser, including the call to block(), dereferences it.
 */
public class MikaKatanaModModItems {
	/**
	 * Each name passed to register below is placed under this namespace, so "ninjato" becomes the
	 * id mika_katana_mod:ninjato. A name can appear only once in this register; DeferredRegister
	 * rejects a repeated name at the register call.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"mika_katana_mod");
	/**
	 * The lambda delays construction of NinjatoItem until the register fires. Calling new
	 * NinjatoItem() outside a supplier would build the item while this class loads instead.
	 */
	public static final RegistryObject<Item> NINJATO = REGISTRY.register("ninjato", () -> new NinjatoItem());
	public static final RegistryObject<Item> KATANA = REGISTRY.register("katana", () -> new KatanaItem());
	public static final RegistryObject<Item> NETHERITE_KATANA = REGISTRY.register("netherite_katana",
			() -> new NetheriteKatanaItem());
	public static final RegistryObject<Item> HALF_ZATOICHI = REGISTRY.register("half_zatoichi",
			() -> new HalfZatoichiItem());
	public static final RegistryObject<Item> WHISPERING_SWORD = REGISTRY.register("whispering_sword",
			() -> new WhisperingSwordItem());
	public static final RegistryObject<Item> AMBRY_SPEAR = REGISTRY.register("ambry_spear",
			() -> new AmbrySpearItem());
	public static final RegistryObject<Item> BLADE_OF_HELL = REGISTRY.register("blade_of_hell",
			() -> new BladeOfHellItem());
	public static final RegistryObject<Item> YORU = REGISTRY.register("yoru", () -> new YoruItem());
	public static final RegistryObject<Item> SUN_BLADE = REGISTRY.register("sun_blade", () -> new SunBladeItem());
	/**
	 * This entry goes through block(), so its item name comes from the block's registry id and is
	 * not written here. The block object itself is only fetched later, inside the supplier.
	 */
	public static final RegistryObject<Item> JEWEL_STEEL_BLOCK = block(MikaKatanaModModBlocks.JEWEL_STEEL_BLOCK,
			MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD);
	public static final RegistryObject<Item> DARK_SILK = REGISTRY.register("dark_silk", () -> new DarkSilkItem());
	public static final RegistryObject<Item> KATANA_HANDLE = REGISTRY.register("katana_handle",
			() -> new KatanaHandleItem());
	public static final RegistryObject<Item> JEWEL_STEEL_ROD = REGISTRY.register("jewel_steel_rod",
			() -> new JewelSteelRodItem());
	public static final RegistryObject<Item> WHITE_HANDLE = REGISTRY.register("white_handle",
			() -> new WhiteHandleItem());
	public static final RegistryObject<Item> JEWEL_STEEL_INGOT = REGISTRY.register("jewel_steel_ingot",
			() -> new JewelSteelIngotItem());
	public static final RegistryObject<Item> AMBRY_STEEL_INGOT = REGISTRY.register("ambry_steel_ingot",
			() -> new AmbrySteelIngotItem());
	public static final RegistryObject<Item> BLADE_FRAGMENT = REGISTRY.register("blade_fragment",
			() -> new BladeFragmentItem());
	public static final RegistryObject<Item> MIKAS_GUIDE_TABLET = REGISTRY.register("mikas_guide_tablet",
			() -> new MikasGuideTabletItem());
	public static final RegistryObject<Item> DRAGON_SCROLL = REGISTRY.register("dragon_scroll",
			() -> new DragonScrollItem());
	public static final RegistryObject<Item> DRAGON_SCALE = REGISTRY.register("dragon_scale",
			() -> new DragonScaleItem());
	/**
	 * The entity is passed as a RegistryObject handle rather than a resolved type, so
	 * MikaKatanaModModEntities.LEFTIAN need not be filled when this supplier runs. The two ints
	 * are the egg's background and highlight colours, in ForgeSpawnEggItem's parameter order, and
	 * m_41491_ receives the mod's creative tab.
	 */
	public static final RegistryObject<Item> LEFTIAN = REGISTRY.register("leftian_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.LEFTIAN, -6710887, -13369549,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	/**
	 * The same egg pattern repeats through STRONGEST_CREATURE_2. Only the registry name, the
	 * entity handle and the two colour ints change, and each registry name adds _spawn_egg to the
	 * field's base name.
	 */
	public static final RegistryObject<Item> RIGHTIST = REGISTRY.register("rightist_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.RIGHTIST, -6710887, -6736897,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> BATHING_GIRL = REGISTRY.register("bathing_girl_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.BATHING_GIRL, -26317, -1,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> INVISIBLE_PERVERT = REGISTRY.register("invisible_pervert_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.INVISIBLE_PERVERT, -6710887, -1907969,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> GOLDEN_NINJA = REGISTRY.register("golden_ninja_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.GOLDEN_NINJA, -13261, -13210,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> MASTER_NINJA = REGISTRY.register("master_ninja_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.MASTER_NINJA, -2236963, -7059201,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> RONIN = REGISTRY.register("ronin_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.RONIN, -11840430, -14342875,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> LIVING_STONE = REGISTRY.register("living_stone_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.LIVING_STONE, -5658199, -8684677,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> ELITE_GUARD = REGISTRY.register("elite_guard_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.ELITE_GUARD, -56284, -21970,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> SKILLED_SWORDSMAN = REGISTRY.register("skilled_swordsman_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.SKILLED_SWORDSMAN, -8441551, -14080,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> STRONGEST_MAN = REGISTRY.register("strongest_man_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.STRONGEST_MAN, -12228, -798465,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> UNDEAD_SWORDSMAN = REGISTRY.register("undead_swordsman_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.UNDEAD_SWORDSMAN, -13016095, -4013374,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> EMERALD_DRAGON_STATUE = REGISTRY.register(
			"emerald_dragon_statue_spawn_egg", () -> new ForgeSpawnEggItem(MikaKatanaModModEntities.EMERALD_DRAGON_STATUE,
					-10027162, -13369549, new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> LIVING_BEDROCK = REGISTRY.register("living_bedrock_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.LIVING_BEDROCK, -10066330, -13421773,
					new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> STRONGEST_CREATURE_1 = REGISTRY.register(
			"strongest_creature_1_spawn_egg", () -> new ForgeSpawnEggItem(MikaKatanaModModEntities.STRONGEST_CREATURE_1,
					-10040065, -11630140, new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	public static final RegistryObject<Item> STRONGEST_CREATURE_2 = REGISTRY.register(
			"strongest_creature_2_spawn_egg", () -> new ForgeSpawnEggItem(MikaKatanaModModEntities.STRONGEST_CREATURE_2,
					-13395457, -12289354, new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD)));
	/**
	 * Lookups elsewhere go through each field's own RegistryObject, so moving entries around
	 * changes only the order in which the suppliers are called.
	 */
	public static final RegistryObject<Item> POUND_PHOENIX_1 = REGISTRY.register("pound_phoenix_1",
			() -> new PoundPhoenix1Item());
	public static final RegistryObject<Item> POUND_PHOENIX_2 = REGISTRY.register("pound_phoenix_2",
			() -> new PoundPhoenix2Item());
	public static final RegistryObject<Item> PURPLE_AIR_SLASH = REGISTRY.register("purple_air_slash",
			() -> new PurpleAirSlashItem());
	public static final RegistryObject<Item> YORU_AIR_SLASH = REGISTRY.register("yoru_air_slash",
			() -> new YoruAirSlashItem());
	public static final RegistryObject<Item> DRAGON_BLAZE = REGISTRY.register("dragon_blaze",
			() -> new DragonBlazeItem());
	public static final RegistryObject<Item> DASH_ATTACK = REGISTRY.register("dash_attack",
			() -> new DashAttackItem());
	public static final RegistryObject<Item> ARMAMENTICON = REGISTRY.register("armamenticon",
			() -> new ArmamenticonItem());
	public static final RegistryObject<Item> OBSERVATIONICON = REGISTRY.register("observationicon",
			() -> new ObservationiconItem());
	public static final RegistryObject<Item> WILLPOWERICON = REGISTRY.register("willpowericon",
			() -> new WillpowericonItem());
	public static final RegistryObject<Item> ARMAMENT_2ICON = REGISTRY.register("armament_2icon",
			() -> new Armament2iconItem());
	public static final RegistryObject<Item> ARMAMENT_3ICON = REGISTRY.register("armament_3icon",
			() -> new Armament3iconItem());
	public static final RegistryObject<Item> AMBRY_SPEAR_EXPLOSIVE = REGISTRY.register("ambry_spear_explosive",
			() -> new AmbrySpearExplosiveItem());
	/**
	 * HEATWAVE passes null to m_41491_ instead of TAB_MIKAS_KATANA_MOD, so its properties carry no
	 * creative tab. YORU_SPECIAL_SLASH and DRAGON_SLICE_BREATH below do the same.
	 */
	public static final RegistryObject<Item> HEATWAVE = REGISTRY.register("heatwave_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.HEATWAVE, -39373, -12635345,
					new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> ARMAMENT_0_ICON = REGISTRY.register("armament_0_icon",
			() -> new Armament0IconItem());
	/**
	 * Both colour arguments are -1, so the egg's two colour layers get the same value.
	 * DRAGON_SLICE_BREATH repeats this.
	 */
	public static final RegistryObject<Item> YORU_SPECIAL_SLASH = REGISTRY.register("yoru_special_slash_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.YORU_SPECIAL_SLASH, -1, -1,
					new Item.Properties().m_41491_(null)));
	public static final RegistryObject<Item> BEDROCK_THROW = REGISTRY.register("bedrock_throw",
			() -> new BedrockThrowItem());
	public static final RegistryObject<Item> STRONGEST_MAN_EXPLOSIVE = REGISTRY.register("strongest_man_explosive",
			() -> new StrongestManExplosiveItem());
	public static final RegistryObject<Item> BOROSBREATH = REGISTRY.register("borosbreath",
			() -> new BOROSBREATHItem());
	public static final RegistryObject<Item> DRAGON_DAMNATION = REGISTRY.register("dragon_damnation",
			() -> new DragonDamnationItem());
	public static final RegistryObject<Item> DRAGON_SLICE_BREATH = REGISTRY.register("dragon_slice_breath_spawn_egg",
			() -> new ForgeSpawnEggItem(MikaKatanaModModEntities.DRAGON_SLICE_BREATH, -1, -1,
					new Item.Properties().m_41491_(null)));

	/**
	 * Registers a BlockItem named from block.getId().m_135815_(), so the item's name follows the
	 * block's registration. getId() is read immediately, while this method runs; that works
	 * because a RegistryObject knows its id from the moment it is created, before the block
	 * exists.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// block.get() has to stay inside the supplier, because the block is only available after
		// the block registry event; calling it during class loading would fail. The tab goes
		// straight to m_41491_, so a null tab would behave as it does for the eggs above.
		return REGISTRY.register(block.getId().m_135815_(),
				() -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
