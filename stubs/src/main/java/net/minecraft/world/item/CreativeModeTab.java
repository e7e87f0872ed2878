// Stand-in for Minecraft's CreativeModeTab: the creative inventory tab an item is listed in.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40753_ = new CreativeModeTab("misc");
	private final String langId;

	public CreativeModeTab(String langId) {
		this.langId = langId;
	}

	public String m_40783_() {
		return langId;
	}
}
