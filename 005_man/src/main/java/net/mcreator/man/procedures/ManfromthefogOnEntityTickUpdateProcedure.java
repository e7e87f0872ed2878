/*
 * The man from the fog. Run by the fog man on each of its server ticks, it watches the nearest
 * player within 64 blocks: a player who comes within 8 blocks makes it vanish, and after it has
 * watched for 1200 ticks (its timer, kept in its persistent data) it turns into the aggressive man,
 * who screams and goes for that player. Run with any other entity, as /spawnman does with its
 * runner, it makes a man from the fog appear 20 blocks behind that entity, with one of the three
 * spawn sounds.
 */
package net.mcreator.man.procedures;

import net.mcreator.man.entity.ManaggresiveEntity;
import net.mcreator.man.entity.ManfromthefogEntity;
import net.mcreator.man.init.ManModEntities;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class ManfromthefogOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || !(world instanceof ServerLevel _level))
			return;
		if (!(entity instanceof ManfromthefogEntity)) {
			Direction facing = entity.m_6350_();
			Entity entityToSpawn = new ManfromthefogEntity(ManModEntities.MANFROMTHEFOG.get(), _level);
			entityToSpawn.m_7678_(entity.m_20185_() - facing.m_122429_() * 20, entity.m_20186_(), entity.m_20189_() - facing.m_122431_() * 20, entity.m_146908_(), 0);
			_level.m_7967_(entityToSpawn);
			playSound(_level, entityToSpawn, "spawn_" + (1 + _level.f_46441_.nextInt(3)));
			return;
		}
		Player player = _level.m_45930_(entity, 64);
		if (player == null)
			return;
		if (entity.m_20270_(player) < 8) {
			playSound(_level, entity, "vanish");
			entity.m_146870_();
			return;
		}
		double timer = entity.getPersistentData().m_128459_("timer") + 1;
		entity.getPersistentData().m_128347_("timer", timer);
		if (timer >= 1200) {
			ManaggresiveEntity aggressive = new ManaggresiveEntity(ManModEntities.MANAGGRESIVE.get(), _level);
			aggressive.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), 0);
			aggressive.m_6710_(player);
			_level.m_7967_(aggressive);
			playSound(_level, aggressive, "scream_loop");
			entity.m_146870_();
		}
	}

	private static void playSound(ServerLevel level, Entity at, String sound) {
		level.m_6263_(null, at.m_20185_(), at.m_20186_(), at.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("man", sound)), SoundSource.HOSTILE, 1, 1);
	}
}
