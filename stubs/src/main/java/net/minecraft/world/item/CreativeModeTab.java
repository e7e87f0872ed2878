// Stand-in for Minecraft's CreativeModeTab: a creative inventory tab, which the stand-in shows nowhere.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40753_ = new CreativeModeTab();
	public static final CreativeModeTab f_40757_ = new CreativeModeTab();
}
