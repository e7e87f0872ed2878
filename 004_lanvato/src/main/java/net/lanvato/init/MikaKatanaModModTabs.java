/*
 * The tab field stays null until load runs; the anonymous subclass returns an ARMAMENT_2ICON stack
 * from m_6976_ and disables the search bar on the client.
 */
package net.lanvato.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MikaKatanaModModTabs {
	public static CreativeModeTab TAB_MIKAS_KATANA_MOD;

	public static void load() {
		TAB_MIKAS_KATANA_MOD = new CreativeModeTab("tabmikas_katana_mod") {
			// Builds a new stack on each call, and get needs the item already registered by then.
			public ItemStack m_6976_() {
				return new ItemStack(MikaKatanaModModItems.ARMAMENT_2ICON.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
