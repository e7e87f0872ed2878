// Stand-in for Forge's ForgeRegistries: the game's registries, in the order their register events fire.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
	/**
	 * These registries start empty and hold only what mods register, unlike Forge's, which wrap
	 * the game's own registries and so also hold the vanilla entries.
	 */
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("block"), Block.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"), Item.class);
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(new ResourceLocation("entity_type"), (Class) EntityType.class);

	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(new ResourceLocation("sound_event"), SoundEvent.class);
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(new ResourceLocation("mob_effect"), MobEffect.class);
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(new ResourceLocation("menu"), (Class) MenuType.class);
	public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(new ResourceLocation("attribute"), Attribute.class);
	public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>(new ResourceLocation("worldgen/biome"), Biome.class);
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final IForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>(new ResourceLocation("worldgen/feature"), (Class) Feature.class);

	public static List<IForgeRegistry<?>> all() {
		return List.of(BLOCKS, ITEMS, SOUND_EVENTS, MOB_EFFECTS, ATTRIBUTES, ENTITIES, CONTAINERS, BIOMES, FEATURES);
	}
}
