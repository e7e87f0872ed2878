/*
 * The ClearDrops countdown, in ticks, kept as saved data of the overworld so that one value serves
 * the whole server whichever dimension a command runs in. A client level gets its own copy.
 */
package net.evvarel.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class CleardropsModVariables {
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "cleardrops_mapvars";
		public double clearCountdown = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.clearCountdown = tag.m_128459_("clearCountdown");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("clearCountdown", clearCountdown);
			return nbt;
		}

		// No client reads the countdown, so syncing only marks the data to be saved.
		public void syncData(LevelAccessor world) {
			this.m_77762_();
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_142572_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}
}
