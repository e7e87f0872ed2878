// Stand-in for Minecraft's BannerItem: a banner, worn on the head by a raid captain.
package net.minecraft.world.item;

public class BannerItem extends Item {
	public BannerItem(Properties properties) {
		super(properties);
	}
}
