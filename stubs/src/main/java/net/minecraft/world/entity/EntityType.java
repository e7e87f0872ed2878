// Stand-in for Minecraft's EntityType with Forge's builder options: a registered factory with a size, which the summon
// command may use unless the type is built with noSummon.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Each constant is built through a Builder chain, named after its string, registered with Forge's
 * entity registry when the class loads, and later creates entities through its stored factory in
 * m_20615_.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<AreaEffectCloud> f_20476_ = m_20634_("area_effect_cloud",
			Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F));
	public static final EntityType<EnderDragon> f_20565_ = m_20634_("ender_dragon",
			Builder.<EnderDragon>m_20704_(EnderDragon::new, MobCategory.MONSTER).m_20719_().m_20699_(16.0F, 8.0F));
	public static final EntityType<Evoker> f_20568_ = m_20634_("evoker", Builder.<Evoker>m_20704_(Evoker::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	public static final EntityType<ItemEntity> f_20461_ = m_20634_("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));
	public static final EntityType<Pillager> f_20513_ = m_20634_("pillager", Builder.<Pillager>m_20704_(Pillager::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	public static final EntityType<Player> f_20532_ = m_20634_("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20699_(0.6f, 1.8f));
	public static final EntityType<Vindicator> f_20493_ = m_20634_("vindicator", Builder.<Vindicator>m_20704_(Vindicator::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	// Vanilla monsters that parts only name in biome spawn lists: the stand-in has no such mobs, so these types make none.
	public static final EntityType<Monster> f_20501_ = m_20634_("zombie", Builder.<Monster>m_20710_(MobCategory.MONSTER).m_20698_().m_20699_(0.6F, 1.95F));
	public static final EntityType<Monster> f_20524_ = m_20634_("skeleton", Builder.<Monster>m_20710_(MobCategory.MONSTER).m_20698_().m_20699_(0.6F, 1.99F));
	public static final EntityType<Monster> f_20495_ = m_20634_("witch", Builder.<Monster>m_20710_(MobCategory.MONSTER).m_20698_().m_20699_(0.6F, 1.95F));
	public static final EntityType<Monster> f_20554_ = m_20634_("cave_spider", Builder.<Monster>m_20710_(MobCategory.MONSTER).m_20698_().m_20699_(0.7F, 0.5F));
	public static final EntityType<Monster> f_20479_ = m_20634_("spider", Builder.<Monster>m_20710_(MobCategory.MONSTER).m_20698_().m_20699_(1.4F, 0.9F));

	private final EntityFactory<T> factory;
	private final boolean summon;
	private final boolean fireImmune;
	private final float width;
	private final float height;

	EntityType(EntityFactory<T> factory, boolean summon, boolean fireImmune, float width, float height) {
		this.factory = factory;
		this.summon = summon;
		this.fireImmune = fireImmune;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> m_20634_(String name, Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(name);
		type.setRegistryName(new ResourceLocation(name));
		ForgeRegistries.ENTITIES.register(type);
		return type;
	}

	public static ResourceLocation m_20613_(EntityType<?> type) {
		return type.getRegistryName();
	}

	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	public boolean m_20654_() {
		return summon;
	}

	public boolean m_20672_() {
		return fireImmune;
	}

	public float m_20678_() {
		return width;
	}

	public float m_20679_() {
		return height;
	}

	@Override
	public String toString() {
		return "EntityType[" + getRegistryName() + "]";
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private boolean summon = true;
		private boolean fireImmune;
		private float width = 0.6f;
		private float height = 1.8f;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is dropped in this stub, unlike Minecraft, whose built type keeps and
		 * reports it.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>((type, level) -> null);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20698_() {
			this.summon = false;
			return this;
		}

		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		/** How far clients track the type; the stand-in sends nothing to clients. */
		public Builder<T> m_20702_(int range) {
			return this;
		}

		/**
		 * The tracking range, update interval, velocity flag and client factory are ignored here,
		 * unlike Forge, whose built type keeps them.
		 */
		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, summon, fireImmune, width, height);
		}
	}
}
