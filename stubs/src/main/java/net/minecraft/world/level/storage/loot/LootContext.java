// Stand-in for Minecraft's LootContext: what a loot table is rolled with; the stand-in loads no loot tables, so it is only a type.
package net.minecraft.world.level.storage.loot;

public class LootContext {
	public static class Builder {
	}
}
