// Stand-in for Minecraft's Raid: a raid on a place in a server level, with as many waves as the level's difficulty gives
// when it starts. Each call to spawnGroup spawns the next wave there, with as many of each registered raider type as its
// counts give for that wave; the members join the raid, are finalised as event spawns and get their raid buffs, and the
// first that can lead is the wave's captain, wearing the raid's banner.
package net.minecraft.world.entity.raid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Raid {
	private final int id;
	private final ServerLevel level;
	private final BlockPos center;
	private final int numGroups;
	private final Map<Integer, Set<Raider>> groupRaiderMap = new HashMap<>();
	private int badOmenLevel = 1;
	private int groupsSpawned;
	private boolean active = true;

	public Raid(int id, ServerLevel level, BlockPos center) {
		this.id = id;
		this.level = level;
		this.center = center;
		this.numGroups = m_37724_(level.m_46791_());
	}

	public BlockPos getCenter() {
		return center;
	}

	/** Ongoing until every wave has spawned and no raider is left in it. */
	public boolean isActive() {
		return active;
	}

	public int getGroupsSpawned() {
		return groupsSpawned;
	}

	/** The number of waves at a difficulty. */
	public int m_37724_(Difficulty difficulty) {
		return switch (difficulty) {
		case EASY -> 3;
		case NORMAL -> 5;
		case HARD -> 7;
		default -> 0;
		};
	}

	/** The level of the bad omen the raid was started by (1 to 5). */
	public void setBadOmenLevel(int level) {
		this.badOmenLevel = level;
	}

	/** The chance a raider's weapon is enchanted, from the bad omen level the raid started with. */
	public float m_37783_() {
		return switch (badOmenLevel) {
		case 2 -> 0.1F;
		case 3 -> 0.25F;
		case 4 -> 0.5F;
		case 5 -> 0.75F;
		default -> 0.0F;
		};
	}

	/** Every raider still in the raid, of all waves. */
	public Set<Raider> getAllRaiders() {
		Set<Raider> all = new HashSet<>();
		groupRaiderMap.values().forEach(all::addAll);
		return all;
	}

	/**
	 * Spawns the next wave at the place: each registered raider type as many times as its count for that wave. A raid has
	 * as many waves as its difficulty gives, and one bonus wave (with the last wave's counts) when its bad omen was above
	 * level 1; after those, no more come.
	 */
	public void m_37755_(BlockPos pos) {
		int wave = groupsSpawned + 1;
		boolean bonus = wave == numGroups + 1 && badOmenLevel > 1;
		if (wave > numGroups && !bonus)
			return;
		boolean led = false;
		for (RaiderType type : RaiderType.values()) {
			int count = type.spawnsPerWave(bonus ? numGroups : wave);
			for (int i = 0; i < count; i++) {
				Raider raider = type.entityType.m_20615_(level);
				if (raider == null)
					continue;
				m_37713_(wave, raider, pos, false);
				if (!led && raider.m_7490_()) {
					raider.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42660_));
					raider.m_21409_(EquipmentSlot.HEAD, 2.0F);
					led = true;
				}
			}
		}
		++groupsSpawned;
	}

	/** Adds the raider to the wave; unless it was recruited where it stands, it is placed above pos, finalised and buffed. */
	public void m_37713_(int wave, Raider raider, BlockPos pos, boolean recruited) {
		if (!groupRaiderMap.computeIfAbsent(wave, w -> new HashSet<>()).add(raider))
			return;
		raider.m_37851_(this);
		raider.m_37842_(wave);
		raider.m_37897_(true);
		if (!recruited && pos != null) {
			raider.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D);
			raider.m_6518_(level, level.m_6436_(pos), MobSpawnType.EVENT, null, null);
			raider.m_7895_(wave, false);
			level.m_47205_(raider);
		}
	}

	/** Takes a raider out of its wave, as when it dies. */
	public void removeFromRaid(Raider raider, boolean wanderedOutOfRaid) {
		Set<Raider> members = groupRaiderMap.get(raider.m_37887_());
		if (members != null && members.remove(raider)) {
			raider.m_37851_(null);
			if (groupRaiderMap.values().stream().allMatch(Set::isEmpty) && groupsSpawned >= numGroups)
				active = false;
		}
	}

	/**
	 * The kinds of raiders, with how many of each come in each wave (indexed by wave number). Forge lets mods add kinds
	 * with create; the stand-in holds only the kinds that were created.
	 */
	public static final class RaiderType {
		private static final List<RaiderType> VALUES = new ArrayList<>();
		private final String name;
		final EntityType<? extends Raider> entityType;
		private final int[] spawnsPerWaveBeforeBonus;

		private RaiderType(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWaveBeforeBonus) {
			this.name = name;
			this.entityType = entityType;
			this.spawnsPerWaveBeforeBonus = spawnsPerWaveBeforeBonus.clone();
		}

		public static RaiderType create(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
			RaiderType type = new RaiderType(name, entityType, spawnsPerWave);
			VALUES.add(type);
			return type;
		}

		public static RaiderType[] values() {
			return VALUES.toArray(new RaiderType[0]);
		}

		private int spawnsPerWave(int wave) {
			return wave < spawnsPerWaveBeforeBonus.length ? spawnsPerWaveBeforeBonus[wave] : 0;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
