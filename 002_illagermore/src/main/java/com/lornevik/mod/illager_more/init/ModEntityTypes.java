/*
 * Declares every entity type the mod adds as a deferred entry in one register under the
 * "illager_additions" namespace, covering illager mobs, a golem, projectiles and effect entities.
 * Each entry pairs a registry id with a lazy supplier that runs an EntityType.Builder chain. The
 * chain starts with a constructor reference and a mob category, adds further builder settings, and
 * ends with m_20712_ on the full "namespace:id" string. Other code reads the RegistryObject fields
 * only after registration has run.
 */
package com.lornevik.mod.illager_more.init;

import com.lornevik.mod.illager_more.entities.BlastionerEntity;
import com.lornevik.mod.illager_more.entities.CowboyEntity;
import com.lornevik.mod.illager_more.entities.NewSamuraiEntity;
import com.lornevik.mod.illager_more.entities.RedstoneGolemEntity;
import com.lornevik.mod.illager_more.entities.SamuraiEntity;
import com.lornevik.mod.illager_more.entities.ShogunEntity;
import com.lornevik.mod.illager_more.entities.SpearmanMasterEntity;
import com.lornevik.mod.illager_more.entities.VoidBeamEntity;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.entities.effects.PhantomEffects;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerMarkProjectile;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerProjectile;
import com.lornevik.mod.illager_more.entities.projectile.BulletProjectile;
import com.lornevik.mod.illager_more.entities.royal_guard.RoyalGuardEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    /**
     * Entries become registry objects only after this register is attached to the mod event bus.
     * The namespace here must match the literal repeated in every ResourceLocation below, or the
     * names passed to m_20712_ would disagree with the registered ids.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "illager_additions");
    
    /**
     * The supplier runs at registration, not at class load; its ResourceLocation prints as
     * "illager_additions:samurai", the same id that is passed to register.
     */
    public static final RegistryObject<EntityType<SamuraiEntity>> SAMURAI = ENTITY_TYPES.register("samurai", () -> EntityType.Builder
            .m_20704_(SamuraiEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 1.8F)
            .m_20712_(new ResourceLocation("illager_additions", "samurai").toString()));
    /**
     * The registered id is "new_samurai" even though the field is HARD_SAMURAI. The id, not the
     * field name, is what the game stores and looks up, so it must stay as it is for existing
     * worlds.
     */
    public static final RegistryObject<EntityType<NewSamuraiEntity>> HARD_SAMURAI = ENTITY_TYPES.register("new_samurai", () -> EntityType.Builder
            .m_20704_(NewSamuraiEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 1.8F)
            .m_20712_(new ResourceLocation("illager_additions", "new_samurai").toString()));
    public static final RegistryObject<EntityType<ShogunEntity>> SHOGUN = ENTITY_TYPES.register("shogun", () -> EntityType.Builder
            .m_20704_(ShogunEntity::new, MobCategory.MONSTER)
            .m_20699_(0.925F, 1.8F)
            .m_20712_(new ResourceLocation("illager_additions", "shogun").toString()));
    public static final RegistryObject<EntityType<CowboyEntity>> COWBOY = ENTITY_TYPES.register("cowboy", () -> EntityType.Builder
            .m_20704_(CowboyEntity::new, MobCategory.MONSTER)
            .m_20699_(0.75F, 1.8F)
            .m_20712_(new ResourceLocation("illager_additions", "cowboy").toString()));
    /**
     * The BLASTIONER field maps to the id "beamloger", and the mark and projectile entries below
     * reuse that id as their prefix.
     */
    public static final RegistryObject<EntityType<BlastionerEntity>> BLASTIONER = ENTITY_TYPES.register("beamloger", () -> EntityType.Builder
            .m_20704_(BlastionerEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 1.8F)
            .m_20712_(new ResourceLocation("illager_additions", "beamloger").toString()));
    public static final RegistryObject<EntityType<SpearmanMasterEntity>> SPEARMAN = ENTITY_TYPES.register("spearman", () -> EntityType.Builder
            .m_20704_(SpearmanMasterEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 1.8F)
            .m_20712_(new ResourceLocation("illager_additions", "spearman").toString()));
    public static final RegistryObject<EntityType<RoyalGuardEntities.RoyalGuardSpear>> ROYAL_GUARD_SPEAR = ENTITY_TYPES.register("royal_guard_spearman", () -> EntityType.Builder
            .m_20704_(RoyalGuardEntities.RoyalGuardSpear::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 1.9F)
            .m_20712_(new ResourceLocation("illager_additions", "royal_guard_spearman").toString()));
    /**
     * This is the only mob entry with extra builder calls, m_20702_(10) and m_20719_(). They come
     * before m_20712_, which ends the chain by returning the EntityType.
     */
    public static final RegistryObject<EntityType<RedstoneGolemEntity>> REDSTONE_GOLEM = ENTITY_TYPES.register("redstone_golem", () -> EntityType.Builder
            .m_20704_(RedstoneGolemEntity::new, MobCategory.MONSTER)
            .m_20699_(2.66F, 3.83F)
            .m_20702_(10)
            .m_20719_()
            .m_20712_(new ResourceLocation("illager_additions", "redstone_golem").toString()));
    /**
     * Projectile and effect entries use MobCategory.MISC rather than MONSTER, which keeps them out
     * of the hostile mob category.
     */
    public static final RegistryObject<EntityType<BlastionerMarkProjectile>> BLASTIONER_MARK= ENTITY_TYPES.register("beamloger_mark", () -> EntityType.Builder
            .m_20704_(BlastionerMarkProjectile::new, MobCategory.MISC)
            .m_20699_(1.2F, 1.2F)
            .m_20702_(12)
            .m_20712_(new ResourceLocation("illager_additions", "beamloger_mark").toString()));
    public static final RegistryObject<EntityType<BlastionerProjectile>> BLASTIONER_PROJECTILE= ENTITY_TYPES.register("beamloger_projectile", () -> EntityType.Builder
            .m_20704_(BlastionerProjectile::new, MobCategory.MISC)
            .m_20699_(1.5F, 1.5F)
            .m_20702_(12)
            .m_20712_(new ResourceLocation("illager_additions", "beamloger_projectile").toString()));
    /**
     * The explicit BulletProjectile type argument pins the builder's entity type, so the returned
     * EntityType matches the field's declared type.
     */
    public static final RegistryObject<EntityType<BulletProjectile>> BULLET = ENTITY_TYPES.register("bullet", () -> EntityType.Builder
            .<BulletProjectile>m_20704_(BulletProjectile::new, MobCategory.MISC)
            .m_20699_(0.58F, 0.58F)
            .m_20702_(12)
            .m_20712_(new ResourceLocation("illager_additions", "bullet").toString()));
    /**
     * A 64-block tall hitbox with unlimited tracking range, so clients keep the beam regardless of
     * distance. The range is in chunks and the tracker multiplies it by 16, so it is the largest
     * value that does not overflow.
     */
    public static final RegistryObject<EntityType<VoidBeamEntity>> VOID_BEAM = ENTITY_TYPES.register("void_beam", () -> EntityType.Builder
            .m_20704_(VoidBeamEntity::new, MobCategory.MISC)
            .m_20699_(1.75f, 64.0f)
            .m_20702_(Integer.MAX_VALUE / 16)
            .m_20712_(new ResourceLocation("illager_additions", "void_beam").toString()));
    /**
     * This uses the same range argument as VOID_BEAM. 2147483647 / 16 truncates to 134217727, and
     * 134217727 * 16 = 2147483632, which is just under the int maximum; one more, 134217728 * 16,
     * would overflow.
     */
    public static final RegistryObject<EntityType<AttackEffects>> ATTACK_EFFECTS = ENTITY_TYPES.register("attack_effect", () -> EntityType.Builder
            .m_20704_(AttackEffects::new, MobCategory.MISC)
            .m_20699_(1.0f, 1.0f)
            .m_20698_()
            .m_20719_()
            .m_20702_(Integer.MAX_VALUE / 16)
            .m_20712_(new ResourceLocation("illager_additions", "attack_effect").toString()));
    /**
     * Built with the same chain as ATTACK_EFFECTS, including m_20698_ and m_20719_, so a change
     * meant for both effect types has to be made in both places.
     */
    public static final RegistryObject<EntityType<PhantomEffects>> PHANTOM = ENTITY_TYPES.register("phantom", () -> EntityType.Builder
            .m_20704_(PhantomEffects::new, MobCategory.MISC)
            .m_20699_(1.0f, 1.0f)
            .m_20698_()
            .m_20719_()
            .m_20702_(Integer.MAX_VALUE / 16)
            .m_20712_(new ResourceLocation("illager_additions", "phantom").toString()));
}
