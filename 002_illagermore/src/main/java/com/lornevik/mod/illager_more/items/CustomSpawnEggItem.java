package com.lornevik.mod.illager_more.items;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.ForgeSpawnEggItem;

/**
 * A spawn egg for one of this mod's mobs. Items are registered before entity types, so the type
 * is only looked up from its supplier when the egg is used.
 */
public class CustomSpawnEggItem extends ForgeSpawnEggItem {
	public CustomSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
		super(type, backgroundColor, highlightColor, props);
	}
}
