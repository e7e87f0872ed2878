// Stand-in for Minecraft's EntitySummonArgument: the id of an entity type that may be summoned.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's class, it offers no example ids, so ArgumentType's default examples apply.
 */
public class EntitySummonArgument implements ArgumentType<ResourceLocation> {
	public static EntitySummonArgument m_93335_() {
		return new EntitySummonArgument();
	}

	public static ResourceLocation m_93338_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return verifyCanSummon(context.getArgument(name, ResourceLocation.class));
	}

	private static ResourceLocation verifyCanSummon(ResourceLocation id) throws CommandSyntaxException {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(id);
		if (type == null || !type.m_20654_())
			throw new CommandSyntaxException("Unknown entity: " + id);
		return id;
	}

	@Override
	public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && isAllowedInResourceLocation(reader.peek()))
			reader.skip();
		return verifyCanSummon(new ResourceLocation(reader.getString().substring(start, reader.getCursor())));
	}

	private static boolean isAllowedInResourceLocation(char c) {
		return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
	}
}
