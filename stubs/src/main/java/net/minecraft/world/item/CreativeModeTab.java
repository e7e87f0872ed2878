// Stand-in for Minecraft's CreativeModeTab (with Forge's hasSearchBar): a creative inventory tab with its label and
// icon, which the stand-in shows nowhere.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40753_ = new CreativeModeTab("misc");
	public static final CreativeModeTab f_40757_ = new CreativeModeTab("combat");
	private final String langId;

	public CreativeModeTab(String label) {
		this.langId = label;
	}

	/** The icon; the vanilla tabs the stand-in has show none. */
	public ItemStack m_6976_() {
		return ItemStack.f_41583_;
	}

	public boolean hasSearchBar() {
		return false;
	}

	@Override
	public String toString() {
		return "CreativeModeTab[" + langId + "]";
	}
}
