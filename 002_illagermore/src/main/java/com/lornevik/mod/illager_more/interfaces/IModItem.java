/*
 * Items report which ModUseAnims pose a stack shows; both render mixins react only to PARRY.
 */
package com.lornevik.mod.illager_more.interfaces;

import com.lornevik.mod.illager_more.init.ModUseAnims;

import net.minecraft.world.item.ItemStack;

public interface IModItem {
	ModUseAnims getUsingAnimation(ItemStack itemStack);

}
