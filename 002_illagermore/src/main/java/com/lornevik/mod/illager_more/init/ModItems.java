/*
 * Declares every item the mod adds and queues it in one Forge deferred item register under the
 * illager_additions namespace: armor and clothing sets, five spawn eggs and four melee weapons.
 * Each public field holds a RegistryObject whose supplier builds the item only when Forge fires
 * the item registry event, so no item object exists when the class loads. ITEMS has to be
 * registered on the mod event bus before that event, and calling get() on any field before it
 * fires fails. The string passed to register becomes the item's registry path, which saves and
 * resource files use, not the Java field name.
 */
package com.lornevik.mod.illager_more.init;

import com.lornevik.mod.illager_more.items.BlastionerClothesItem;
import com.lornevik.mod.illager_more.items.CowboyArmorItem;
import com.lornevik.mod.illager_more.items.CustomSpawnEggItem;
import com.lornevik.mod.illager_more.items.EnchanterClothesItem;
import com.lornevik.mod.illager_more.items.GuardArmorItem;
import com.lornevik.mod.illager_more.items.HammerLeaperArmorItem;
import com.lornevik.mod.illager_more.items.KatanaItem;
import com.lornevik.mod.illager_more.items.SamuraiArmorItem;
import com.lornevik.mod.illager_more.items.SamuraiClothesItem;
import com.lornevik.mod.illager_more.items.ShogunArmorItem;
import com.lornevik.mod.illager_more.items.royal_guard.RoyalGuardSpearArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registration fields; loading the class runs every initializer in order, so
 * each register call below has already been made once anything reads ITEMS.
 */
public class ModItems {

    //Make a new item registry that everything will be added to
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "illager_additions");

    //Registering items to the item registry. For armors, specify weather it's a head, chest, legging or shoe, specify the material (Leather, Gold, Iron, Chain or diamond) and the type armor its going to be like
    public static final RegistryObject<Item> SHOGUN_HELMET = ITEMS.register("shogun_helmet",
            () -> new ShogunArmorItem(ArmorMaterials.IRON, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Shogun gear has only head and chest pieces, both built on the vanilla iron material, which
     * sets their protection and durability.
     */
    public static final RegistryObject<Item> SHOGUN_CHESTPLATE = ITEMS.register("shogun_chestplate",
            () -> new ShogunArmorItem(ArmorMaterials.IRON, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Samurai armor is a full four-slot iron set; the pieces share one class and differ only in
     * the EquipmentSlot argument.
     */
    public static final RegistryObject<Item> SAMURAI_HELMET = ITEMS.register("samurai_helmet",
            () -> new SamuraiArmorItem(ArmorMaterials.IRON, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> SAMURAI_CHESTPLATE = ITEMS.register("samurai_chestplate",
            () -> new SamuraiArmorItem(ArmorMaterials.IRON, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> SAMURAI_LEGGINGS = ITEMS.register("samurai_leggings",
            () -> new SamuraiArmorItem(ArmorMaterials.IRON, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> SAMURAI_BOOTS = ITEMS.register("samurai_boots",
            () -> new SamuraiArmorItem(ArmorMaterials.IRON, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * The Blastioner fields register under beamloger_ paths, so models, textures, lang keys and
     * data files must use the beamloger_ names while Java code refers to the BLASTIONER_ fields.
     */
    public static final RegistryObject<Item> BLASTIONER_HELMET = ITEMS.register("beamloger_helmet",
            () -> new BlastionerClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> BLASTIONER_CHESTPLATE = ITEMS.register("beamloger_chestplate",
            () -> new BlastionerClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> BLASTIONER_LEGGINGS = ITEMS.register("beamloger_leggings",
            () -> new BlastionerClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> BLASTIONER_BOOTS = ITEMS.register("beamloger_boots",
            () -> new BlastionerClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * The enchanter set is only a hat and a chest piece, and this field's path is enchanter_hat
     * rather than a helmet name.
     */
    public static final RegistryObject<Item> ENCHANTER_HELMET = ITEMS.register("enchanter_hat",
            () -> new EnchanterClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> ENCHANTER_CHESTPLATE = ITEMS.register("enchanter_chestplate",
            () -> new EnchanterClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Hammer leaper gear is a full four-slot leather set.
     */
    public static final RegistryObject<Item> HAMMER_LEAPER_HELMET = ITEMS.register("hammer_leaper_helmet",
            () -> new HammerLeaperArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> HAMMER_LEAPER_CHESTPLATE = ITEMS.register("hammer_leaper_chestplate",
            () -> new HammerLeaperArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> HAMMER_LEAPER_LEGGINGS = ITEMS.register("hammer_leaper_leggings",
            () -> new HammerLeaperArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> HAMMER_LEAPER_BOOTS = ITEMS.register("hammer_leaper_boots",
            () -> new HammerLeaperArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * The guard set has helmet, chest and legs but no boots.
     */
    public static final RegistryObject<Item> GUARD_HELMET = ITEMS.register("guard_helmet",
            () -> new GuardArmorItem(ArmorMaterials.IRON, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> GUARD_CHESTPLATE = ITEMS.register("guard_chestplate",
            () -> new GuardArmorItem(ArmorMaterials.IRON, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Unlike the iron helmet and chestplate, guard leggings use the chain material, so this
     * piece's defence and durability follow chain values; its path is guard_legs.
     */
    public static final RegistryObject<Item> GUARD_LEGS = ITEMS.register("guard_legs",
            () -> new GuardArmorItem(ArmorMaterials.CHAIN, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * The royal guard spearman pieces are the only diamond-material set here; field names say
     * SPEAR while the registry paths say spearman.
     */
    public static final RegistryObject<Item> ROYAL_GUARD_SPEAR_HELMET = ITEMS.register("royal_guard_spearman_helmet",
            () -> new RoyalGuardSpearArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> ROYAL_GUARD_SPEAR_CHESTPLATE = ITEMS.register("royal_guard_spearman_chestplate",
            () -> new RoyalGuardSpearArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> ROYAL_GUARD_SPEAR_LEGGINGS = ITEMS.register("royal_guard_spearman_leggings",
            () -> new RoyalGuardSpearArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> ROYAL_GUARD_SPEAR_BOOTS = ITEMS.register("royal_guard_spearman_boots",
            () -> new RoyalGuardSpearArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Samurai clothes are a separate leather set in SamuraiClothesItem, distinct from the iron
     * SamuraiArmorItem pieces, and cover chest, legs and feet with no head piece.
     */
    public static final RegistryObject<Item> SAMURAI_ROBES = ITEMS.register("samurai_robes",
            () -> new SamuraiClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> SAMURAI_PANTS = ITEMS.register("samurai_pants",
            () -> new SamuraiClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> SAMURAI_SHOES = ITEMS.register("samurai_shoes",
            () -> new SamuraiClothesItem(ArmorMaterials.LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * Cowboy gear is a full four-slot leather set.
     */
    public static final RegistryObject<Item> COWBOY_HAT = ITEMS.register("cowboy_hat",
            () -> new CowboyArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> COWBOY_ROBES = ITEMS.register("cowboy_robes",
            () -> new CowboyArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> COWBOY_PANTS = ITEMS.register("cowboy_pants",
            () -> new CowboyArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    public static final RegistryObject<Item> COWBOY_SHOES = ITEMS.register("cowboy_shoes",
            () -> new CowboyArmorItem(ArmorMaterials.LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));



    //Registering spawneggs

    public static final RegistryObject<Item> BLASTIONER_SPAWN_EGG = ITEMS.register("beamloger_spawn_egg", () -> new CustomSpawnEggItem(ModEntityTypes.BLASTIONER, 0x722525, 0x7993AB, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * Every spawn egg passes the same two hex values and uses tab f_40753_, while gear and weapons
     * use f_40757_; the entity type goes in as its RegistryObject holder, so the supplier never
     * calls get() on an entity registration.
     */
    public static final RegistryObject<Item> COWBOY_SPAWN_EGG = ITEMS.register("cowboy_spawn_egg", () -> new CustomSpawnEggItem(ModEntityTypes.COWBOY, 0x722525, 0x7993AB, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    /**
     * The samurai egg is tied to the HARD_SAMURAI entity type.
     */
    public static final RegistryObject<Item> SAMURAI_SPAWN_EGG = ITEMS.register("samurai_spawn_egg", () -> new CustomSpawnEggItem(ModEntityTypes.HARD_SAMURAI, 0x722525, 0x7993AB, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> SHOGUN_SPAWN_EGG = ITEMS.register("shogun_spawn_egg", () -> new CustomSpawnEggItem(ModEntityTypes.SHOGUN, 0x722525, 0x7993AB, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
    public static final RegistryObject<Item> SPEARMAN_SPAWN_EGG = ITEMS.register("spearman_spawn_egg", () -> new CustomSpawnEggItem(ModEntityTypes.SPEARMAN, 0x722525, 0x7993AB, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));


    //Register the spears and katanas
    public static final RegistryObject<SwordItem> SPEAR = ITEMS.register("spear", () -> new SwordItem(Tiers.IRON, 4, -2.4f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /**
     * Built as an AxeItem, so it gets axe behaviour such as stripping logs; damage is 5.0 plus
     * iron's tier bonus of 2, giving 7 on top of the player's base 1, and -2.8 on the base speed
     * 4.0 leaves 1.2 attacks per second.
     */
    public static final RegistryObject<AxeItem> ROYAL_GUARD_SPEAR = ITEMS.register("royal_guard_spear", () -> new AxeItem(Tiers.IRON, 5.0f, -2.8f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

    /**
     * SwordItem adds the tier bonus to the int modifier: iron's 2 plus 3 gives 5 extra damage,
     * shown as 6 with the player's base 1, and 4.0 minus 2.0 gives 2.0 attacks per second; the
     * spear above, with 4 and -2.4, reaches 7 damage at 1.6.
     */
    public static final RegistryObject<SwordItem> KATANA = ITEMS.register("katana", () -> new SwordItem(Tiers.IRON, 3, -2.0f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    /**
     * The master katana uses its own KatanaItem class on the netherite tier with a faster speed
     * modifier than the plain katana; its holder is typed KatanaItem so callers need no cast.
     */
    public static final RegistryObject<KatanaItem> POWERFUL_KATANA = ITEMS.register("master_katana", () -> new KatanaItem(Tiers.NETHERITE, 3, -1.8f, new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));

}
