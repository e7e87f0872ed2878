// Stand-in for Minecraft's EntitySelector: @e, @a, @p, @s or a player's name, with an optional [type=(!)id] filter.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class EntitySelector {
	private final char kind;
	private final String playerName;
	private final EntityType<?> type;
	private final boolean typeInverse;

	private EntitySelector(char kind, String playerName, EntityType<?> type, boolean typeInverse) {
		this.kind = kind;
		this.playerName = playerName;
		this.type = type;
		this.typeInverse = typeInverse;
	}

	public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != '@')
			return new EntitySelector('n', reader.readUnquotedString(), null, false);
		reader.skip();
		char kind = reader.canRead() ? reader.read() : ' ';
		if ("eaps".indexOf(kind) < 0)
			throw new CommandSyntaxException("Unknown selector type '" + kind + "'");
		EntityType<?> type = null;
		boolean inverse = false;
		if (reader.canRead() && reader.peek() == '[') {
			reader.skip();
			while (reader.canRead() && reader.peek() != ']') {
				String option = reader.readUnquotedString();
				reader.expect('=');
				boolean not = reader.canRead() && reader.peek() == '!';
				if (not)
					reader.skip();
				StringBuilder value = new StringBuilder();
				while (reader.canRead() && reader.peek() != ',' && reader.peek() != ']')
					value.append(reader.read());
				if (!option.equals("type"))
					throw new CommandSyntaxException("Unknown option '" + option + "'");
				type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(value.toString()));
				if (type == null)
					throw new CommandSyntaxException("Unknown entity type '" + value + "'");
				// Only a type option is accepted here, and a later one replaces an earlier one,
				// whereas the game takes many options and applies every negated type it is given.
				inverse = not;
				if (reader.canRead() && reader.peek() == ',')
					reader.skip();
			}
			reader.expect(']');
		}
		return new EntitySelector(kind, null, type, inverse);
	}

	/**
	 * No permission check is made here, while the game refuses @ selectors to a source that lacks
	 * permission to use them.
	 */
	public List<? extends Entity> m_121160_(CommandSourceStack source) {
		if (playerName != null) {
			ServerPlayer player = source.m_81377_().m_6846_().m_11255_(playerName);
			return player == null ? List.of() : List.of(player);
		}
		List<Entity> found = new ArrayList<>();
		if (kind == 's') {
			if (source.m_81373_() != null)
				found.add(source.m_81373_());
		} else if (kind == 'e') {
			for (ServerLevel level : source.m_81377_().m_129785_())
				level.m_8583_().forEach(found::add);
		} else {
			found.addAll(source.m_81377_().m_6846_().m_11314_());
		}
		found.removeIf(e -> !e.m_6084_() || (type != null && (e.m_6095_() == type) == typeInverse));
		if (kind == 'p' && !found.isEmpty())
			return List.of(found.stream().min(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(source.m_81371_()))).get());
		return found;
	}
}
