// Stand-in for Minecraft's SpawnEggItem: used on a block, it spawns its mob on the face that was clicked.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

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
		Level level = context.m_43725_();
		if (level.m_5776_())
			return InteractionResult.SUCCESS;
		BlockPos pos = context.m_8083_().m_142300_(context.m_43719_());
		Entity entity = m_43228_().m_20615_(level);
		entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
		level.m_7967_(entity);
		context.m_43722_().m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
