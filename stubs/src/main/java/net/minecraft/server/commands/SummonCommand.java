// Stand-in for Minecraft's summon command: makes an entity of a summonable type at the source or at a position, lets
// a mob finalise its spawn as a command spawn, and adds it to the source's level.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntitySummonArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonCommand {
	public static void m_138816_(CommandDispatcher<CommandSourceStack> dispatcher) {
		// There is no nbt branch, and no check that the position is inside the world's spawnable
		// bounds, though the game's summon command has both.
		dispatcher.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("entity", EntitySummonArgument.m_93335_())
						.executes(ctx -> spawnEntity(ctx.getSource(), EntitySummonArgument.m_93338_(ctx, "entity"), ctx.getSource().m_81371_()))
						.then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
								.executes(ctx -> spawnEntity(ctx.getSource(), EntitySummonArgument.m_93338_(ctx, "entity"), Vec3Argument.m_120844_(ctx, "pos"))))));
	}

	private static int spawnEntity(CommandSourceStack source, ResourceLocation id, Vec3 pos) throws CommandSyntaxException {
		ServerLevel level = source.m_81372_();
		Entity entity = ForgeRegistries.ENTITIES.getValue(id).m_20615_(level);
		if (entity == null)
			throw new CommandSyntaxException("Unable to summon entity");
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_)), MobSpawnType.COMMAND, null, null);
		level.m_47205_(entity);
		source.m_81354_(new TextComponent("Summoned new " + entity.m_7755_().getString()), true);
		return 1;
	}
}
