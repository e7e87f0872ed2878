// Stand-in for Minecraft's Pillager: named only as the class a part's mixin targets; the stand-in never makes pillagers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Pillager extends AbstractIllager {
	protected Pillager(EntityType<? extends Pillager> type, Level level) {
		super(type, level);
	}
}
