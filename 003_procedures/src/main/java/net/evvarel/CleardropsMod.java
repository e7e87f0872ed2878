/*
 * The ClearDrops mod. Its game rules, the /cleardrops command and the procedures that listen for
 * world ticks and deaths are all event subscribers, so the constructor has nothing to attach.
 */
package net.evvarel;

import net.minecraftforge.fml.common.Mod;

@Mod("cleardrops")
public class CleardropsMod {
	public CleardropsMod() {
	}
}
