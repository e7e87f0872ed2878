// Stand-in for Minecraft's attribute command: "attribute <target> <attribute> base set <value>" sets the base value of
// one living entity's attribute, named by its registry id (e.g. generic.max_health).
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributeCommand {
	public static void m_136436_(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Only the base set branch is registered, so get, base get and the modifier branches that
		// the game's attribute command has do not parse here.
		dispatcher.register(Commands.m_82127_("attribute").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("target", EntityArgument.m_91460_())
						.then(Commands.m_82129_("attribute", new AttributeId())
								.then(Commands.m_82127_("base").then(Commands.m_82127_("set").then(Commands.m_82129_("value", DoubleArgumentType.doubleArg())
										.executes(ctx -> setAttributeBase(ctx.getSource(), EntityArgument.m_91461_(ctx, "target"), ctx.getArgument("attribute", Attribute.class),
												DoubleArgumentType.getDouble(ctx, "value")))))))));
	}

	private static int setAttributeBase(CommandSourceStack source, Collection<? extends Entity> targets, Attribute attribute, double value) throws CommandSyntaxException {
		if (targets.size() != 1)
			throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
		Entity target = targets.iterator().next();
		if (!(target instanceof LivingEntity living))
			throw new CommandSyntaxException(target.m_7755_().getString() + " is not a living entity");
		AttributeInstance instance = living.m_21051_(attribute);
		if (instance == null)
			throw new CommandSyntaxException("Entity " + target.m_7755_().getString() + " has no attribute " + attribute.getRegistryName());
		instance.m_22100_(value);
		// The game sends translated feedback here, and this stub sends this literal English text
		// instead.
		source.m_81354_(new TextComponent("Set base value for attribute " + attribute.getRegistryName() + " for entity " + target.m_7755_().getString() + " to " + value),
				false);
		return 1;
	}

	/** A registered attribute, by its id. */
	private static class AttributeId implements ArgumentType<Attribute> {
		@Override
		public Attribute parse(StringReader reader) throws CommandSyntaxException {
			int start = reader.getCursor();
			while (reader.canRead() && reader.peek() != ' ')
				reader.skip();
			ResourceLocation id = new ResourceLocation(reader.getString().substring(start, reader.getCursor()));
			Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(id);
			if (attribute == null) {
				reader.setCursor(start);
				throw new CommandSyntaxException("Unknown attribute '" + id + "'");
			}
			return attribute;
		}
	}
}
