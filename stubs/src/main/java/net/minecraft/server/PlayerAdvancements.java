// Stand-in for Minecraft's PlayerAdvancements: one player's progress in every advancement, kept by the player list
// across respawns. Awarding the last criterion an advancement needs completes it, and one that announces itself is
// told to every player's chat.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final MinecraftServer server;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
	private ServerPlayer player;

	public PlayerAdvancements(MinecraftServer server, ServerPlayer player) {
		this.server = server;
		this.player = player;
	}

	/** The player these are for now (a respawned player takes over the old one's). */
	public void m_135979_(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress m_135996_(Advancement advancement) {
		AdvancementProgress found = progress.get(advancement);
		if (found == null) {
			found = new AdvancementProgress();
			found.m_8198_(advancement.m_138325_(), advancement.m_138329_());
			progress.put(advancement, found);
		}
		return found;
	}

	public AdvancementProgress getOrStartProgress(Advancement advancement) {
		return m_135996_(advancement);
	}

	/** Meets the criterion; true if it was not met before. */
	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress advancementProgress = m_135996_(advancement);
		boolean wasDone = advancementProgress.m_8193_();
		if (!advancementProgress.m_8196_(criterion))
			return false;
		if (!wasDone && advancementProgress.m_8193_() && advancement.getDisplay() != null && advancement.getDisplay().shouldAnnounceChat()) {
			String made = switch (advancement.getDisplay().getFrame()) {
			case "challenge" -> " has completed the challenge [";
			case "goal" -> " has reached the goal [";
			default -> " has made the advancement [";
			};
			server.m_6846_().m_11264_(new TextComponent(player.m_7755_().getString() + made + advancement.getDisplay().getTitle().getString() + "]"), ChatType.SYSTEM,
					Util.f_137441_);
		}
		return true;
	}

	/** Meets each unmet criterion of the trigger whose conditions hold, in every advancement not yet done. */
	public void trigger(ResourceLocation trigger, Predicate<JsonObject> conditions) {
		for (Advancement advancement : server.m_129889_().m_136028_()) {
			AdvancementProgress advancementProgress = m_135996_(advancement);
			if (advancementProgress.m_8193_())
				continue;
			advancement.m_138325_().forEach((name, criterion) -> {
				if (criterion.trigger().equals(trigger) && conditions.test(criterion.conditions()))
					m_135988_(advancement, name);
			});
		}
	}
}
