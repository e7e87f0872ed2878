/*
 * The three ClearDrops game rules. As a mod-bus subscriber this class is loaded while the mod is
 * constructed, so the rules are registered before any world creates its set of rules.
 */
package net.evvarel.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CleardropsModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> CLEARDROPSON = GameRules.m_46189_("clearDropsOn", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.IntegerValue> CLEARDROPSTIME = GameRules.m_46189_("clearDropsTime", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(300));
	public static final GameRules.Key<GameRules.BooleanValue> CLEARDROPSDEATHPROTECTIONON = GameRules.m_46189_("clearDropsDeathProtectionOn", GameRules.Category.MISC,
			GameRules.BooleanValue.m_46250_(false));
}
