// Stand-in for Minecraft's CriteriaTriggers: the vanilla triggers the parts' advancements use, evaluated for a server
// player: a kill, a change in the inventory, and every tick. "minecraft:impossible" is met only by code. Conditions the
// stand-in does not know fail loudly.
package net.minecraft.advancements;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * In Minecraft this class registers trigger objects that advancements look up by id. This stub has
 * no registry and tests each criterion's raw JSON conditions in these static methods.
 */
public class CriteriaTriggers {
	private static final ResourceLocation PLAYER_KILLED_ENTITY = new ResourceLocation("player_killed_entity");
	private static final ResourceLocation INVENTORY_CHANGED = new ResourceLocation("inventory_changed");
	private static final ResourceLocation TICK = new ResourceLocation("tick");

	public static void killedEntity(ServerPlayer player, Entity killed) {
		player.m_8960_().trigger(PLAYER_KILLED_ENTITY, conditions -> {
			for (Map.Entry<String, JsonElement> condition : conditions.entrySet())
				switch (condition.getKey()) {
				case "player" -> {
					// Minecraft also reads a null here as no condition and an array as loot
					// conditions; Gson's getAsJsonObject throws on both forms here.
					if (!entityMatches(player, condition.getValue().getAsJsonObject()))
						return false;
				}
				case "entity" -> {
					if (!entityMatches(killed, condition.getValue().getAsJsonObject()))
						return false;
				}
				default -> throw unknown(PLAYER_KILLED_ENTITY, condition.getKey());
				}
			return true;
		});
	}

	/** Each item condition must be met by some stack in the inventory. */
	public static void inventoryChanged(ServerPlayer player) {
		Inventory inventory = player.m_150109_();
		player.m_8960_().trigger(INVENTORY_CHANGED, conditions -> {
			for (Map.Entry<String, JsonElement> condition : conditions.entrySet())
				switch (condition.getKey()) {
				case "player" -> {
					if (!entityMatches(player, condition.getValue().getAsJsonObject()))
						return false;
				}
				case "items" -> {
					for (JsonElement item : condition.getValue().getAsJsonArray()) {
						boolean found = false;
						for (int i = 0; i < inventory.m_6643_() && !found; i++)
							found = itemMatches(inventory.m_8020_(i), item.getAsJsonObject());
						if (!found)
							return false;
					}
				}
				default -> throw unknown(INVENTORY_CHANGED, condition.getKey());
				}
			return true;
		});
	}

	public static void tick(ServerPlayer player) {
		player.m_8960_().trigger(TICK, conditions -> {
			for (Map.Entry<String, JsonElement> condition : conditions.entrySet())
				if (!condition.getKey().equals("player"))
					throw unknown(TICK, condition.getKey());
				else if (!entityMatches(player, condition.getValue().getAsJsonObject()))
					return false;
			return true;
		});
	}

	/** An entity predicate: its type, and for a player the advancements it has or has not done. */
	private static boolean entityMatches(Entity entity, JsonObject predicate) {
		for (Map.Entry<String, JsonElement> condition : predicate.entrySet())
			switch (condition.getKey()) {
			case "type" -> {
				if (!EntityType.m_20613_(entity.m_6095_()).equals(new ResourceLocation(condition.getValue().getAsString())))
					return false;
			}
			case "player" -> {
				if (!(entity instanceof ServerPlayer player))
					return false;
				for (Map.Entry<String, JsonElement> playerCondition : condition.getValue().getAsJsonObject().entrySet()) {
					if (!playerCondition.getKey().equals("advancements"))
						throw unknown(new ResourceLocation("player"), playerCondition.getKey());
					for (Map.Entry<String, JsonElement> done : playerCondition.getValue().getAsJsonObject().entrySet()) {
						Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(done.getKey()));
						// Minecraft also accepts an object that maps criterion names to booleans;
						// Gson's getAsBoolean throws on that form here.
						if (advancement == null || player.m_8960_().m_135996_(advancement).m_8193_() != done.getValue().getAsBoolean())
							return false;
					}
				}
			}
			default -> throw unknown(new ResourceLocation("entity"), condition.getKey());
			}
		return true;
	}

	/** An item predicate: the stack is one of the items. */
	private static boolean itemMatches(ItemStack stack, JsonObject predicate) {
		if (stack.m_41619_())
			return false;
		for (Map.Entry<String, JsonElement> condition : predicate.entrySet())
			switch (condition.getKey()) {
			case "items" -> {
				boolean any = false;
				for (JsonElement id : condition.getValue().getAsJsonArray())
					any |= ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.getAsString())) == stack.m_41720_();
				if (!any)
					return false;
			}
			default -> throw unknown(new ResourceLocation("item"), condition.getKey());
			}
		return true;
	}

	private static IllegalStateException unknown(ResourceLocation where, String condition) {
		return new IllegalStateException("The stand-in does not evaluate the condition \"" + condition + "\" of " + where);
	}
}
