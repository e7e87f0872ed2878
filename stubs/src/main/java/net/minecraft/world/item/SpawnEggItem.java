// Stand-in for Minecraft's SpawnEggItem: used on a block, it spawns its mob on the face that was clicked, readied for a
// spawn from an egg (finalizeSpawn with SPAWN_EGG).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
	private final EntityType<? extends Mob> defaultType;

	public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.defaultType = defaultType;
	}

	public EntityType<?> m_43228_() {
		return defaultType;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		if (!(context.m_43725_() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		BlockPos pos = context.m_8083_().m_142300_(context.m_43719_());
		Entity entity = m_43228_().m_20615_(level);
		entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		level.m_47205_(entity);
		context.m_43722_().m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
