/*
 * Registers the client-side renderers on the mod event bus. One handler binds each of the mod's
 * entity types to a GeckoLib-based renderer, built from a geometry, animation and texture path. A
 * second handler binds armor item classes to armor renderers. Several entity renderers are
 * anonymous subclasses that override preRenderItem to pose held items by bone name and by values
 * read through m_20088_().m_135370_, so the weapon's pose follows parry, draw and sheathe flags.
 * The two handlers share no state, and each runs when Forge fires its event.
 */
package com.lornevik.mod.illager_more.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import com.lornevik.mod.illager_more.client.models.armor.DefaultArmorModel;
import com.lornevik.mod.illager_more.client.renderers.armor.DefaultGeoArmorRenderer;
import com.lornevik.mod.illager_more.client.renderers.entity.AttackEffectsRenderer;
import com.lornevik.mod.illager_more.client.renderers.entity.BlastionerEntityRenderer;
import com.lornevik.mod.illager_more.client.renderers.entity.DefaultEntityRenderer;
import com.lornevik.mod.illager_more.client.renderers.entity.DefaultExtendedGeoEntityRenderer;
import com.lornevik.mod.illager_more.client.renderers.entity.DefaultGeoEntityRenderer;
import com.lornevik.mod.illager_more.entities.BlastionerEntity;
import com.lornevik.mod.illager_more.entities.NewSamuraiEntity;
import com.lornevik.mod.illager_more.entities.RedstoneGolemEntity;
import com.lornevik.mod.illager_more.entities.SamuraiEntity;
import com.lornevik.mod.illager_more.entities.ShogunEntity;
import com.lornevik.mod.illager_more.entities.SpearmanMasterEntity;
import com.lornevik.mod.illager_more.entities.VoidBeamEntity;
import com.lornevik.mod.illager_more.entities.effects.AttackEffects;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerMarkProjectile;
import com.lornevik.mod.illager_more.entities.projectile.BlastionerProjectile;
import com.lornevik.mod.illager_more.entities.projectile.BulletProjectile;
import com.lornevik.mod.illager_more.entities.royal_guard.RoyalGuardEntities;
import com.lornevik.mod.illager_more.init.ModEntityTypes;
import com.lornevik.mod.illager_more.items.BlastionerClothesItem;
import com.lornevik.mod.illager_more.items.CowboyArmorItem;
import com.lornevik.mod.illager_more.items.EnchanterClothesItem;
import com.lornevik.mod.illager_more.items.GuardArmorItem;
import com.lornevik.mod.illager_more.items.HammerLeaperArmorItem;
import com.lornevik.mod.illager_more.items.SamuraiArmorItem;
import com.lornevik.mod.illager_more.items.SamuraiClothesItem;
import com.lornevik.mod.illager_more.items.ShogunArmorItem;
import com.lornevik.mod.illager_more.items.VoidConjurerArmorItem;
import com.lornevik.mod.illager_more.items.royal_guard.RoyalGuardSpearArmorItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * With Dist.CLIENT the subscriber is registered only on the client, and the MOD bus is the bus
 * that EntityRenderersEvent subclasses are posted on. The modid string must match the mod's
 * declared id, or the subscription is not picked up.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "illager_additions", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventBusSubscriber {


    /**
     * Each registerEntityRenderer call stores a factory, not a renderer: the lambda receives the
     * context named manager and builds the renderer later. Each ModEntityTypes entry is resolved
     * with get() while this event runs, so those entity types must already be registered by then.
     */
    @SubscribeEvent
    public static void clientSetup(EntityRenderersEvent.RegisterRenderers event) {
            // Uses the shared samurai geometry and texture with the master animation set. The bone
            // bipedHandRight2 gets its own fixed pose, and every other bone goes through super and
            // then gets a main-hand adjustment driven by the entity's parry and weapon flags.
            event.registerEntityRenderer(ModEntityTypes.HARD_SAMURAI.get(), manager -> new DefaultExtendedGeoEntityRenderer<NewSamuraiEntity>(manager, "geo/samurai.geo.json", "animations/master_samurai.animation.json", "textures/entities/samurai.png") {
                @Override
                protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, NewSamuraiEntity currentEntity, IBone bone) {
                    // For bipedHandRight2, super.preRenderItem is skipped entirely. Only the 1.1
                    // call on all three axes and the 50.0 value about f_122223_ are applied, so
                    // the default hand placement never reaches that bone.
                    if (boneName.equals("bipedHandRight2")) {
                        stack.m_85841_(1.1F, 1.1F, 1.1F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(50.0F));
                    } else {
                        super.preRenderItem(stack, item, boneName, currentEntity, bone);
                        // This is an identity comparison. Only the exact stack held in
                        // mainHandItem gets the extra pose, so any other stack is positioned by
                        // super alone.
                        if (item == this.mainHandItem) {
                            // A PARRY_TICK above zero is checked before the draw and sheathe
                            // flags, so it wins. Its values (-10, 25, 15 and a -0.25 offset) are
                            // the sign-flipped counterparts of the idle values in the branch
                            // below.
                            if (currentEntity.m_20088_().m_135370_(NewSamuraiEntity.PARRY_TICK) > 0) {
                                stack.m_85845_(Vector3f.f_122225_.m_122240_(-10.0F));
                                stack.m_85845_(Vector3f.f_122223_.m_122240_(25.0F));
                                stack.m_85845_(Vector3f.f_122227_.m_122240_(15.0F));
                                stack.m_85837_(0.0D, 0.0D, -0.25D);
                            } else if (!currentEntity.m_20088_().m_135370_(NewSamuraiEntity.IS_PULLING_OUT_WEAPON) && !currentEntity.m_20088_().m_135370_(NewSamuraiEntity.IS_WITHDRAW_WEAPON)) {
                                stack.m_85845_(Vector3f.f_122225_.m_122240_(10.0F));
                                stack.m_85845_(Vector3f.f_122223_.m_122240_(-25.0F));
                                stack.m_85845_(Vector3f.f_122227_.m_122240_(-15.0F));
                                stack.m_85837_(0.0D, 0.0D, 0.25D);
                            }
                            // Runs after either branch and also when neither matched. Every
                            // main-hand stack on a non-special bone therefore gets the 0.25 shift
                            // on the second axis.
                            stack.m_85837_(0.0D, 0.25D, 0.0D);
                        }
                    }
                }
            });
            // Same structure as the HARD_SAMURAI renderer, but it uses the regular samurai
            // animation file and reads the keys declared on SamuraiEntity, including IS_BLOCK and
            // IS_MELEE.
            event.registerEntityRenderer(ModEntityTypes.SAMURAI.get(), manager -> new DefaultExtendedGeoEntityRenderer<SamuraiEntity>(manager, "geo/samurai.geo.json", "animations/samurai.animation.json", "textures/entities/samurai.png") {
                @Override
                protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, SamuraiEntity currentEntity, IBone bone) {
                    if (boneName.equals("bipedHandRight2")) {
                        stack.m_85841_(1.1F, 1.1F, 1.1F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(50.0F));
                    } else {
                        super.preRenderItem(stack, item, boneName, currentEntity, bone);
                        if (item == this.mainHandItem) {
                            // A parry or a block gives a single 45.0 value about f_122223_ with no
                            // offset. For example, PARRY_TICK 0 with IS_BLOCK true still takes
                            // this branch.
                            if (currentEntity.m_20088_().m_135370_(SamuraiEntity.PARRY_TICK) > 0 || currentEntity.m_20088_().m_135370_(SamuraiEntity.IS_BLOCK)) {
                                stack.m_85845_(Vector3f.f_122223_.m_122240_(45.0F));
                            } else if (!currentEntity.m_20088_().m_135370_(SamuraiEntity.IS_PULLING_OUT_WEAPON) && !currentEntity.m_20088_().m_135370_(SamuraiEntity.IS_WITHDRAW_WEAPON) && !currentEntity.m_20088_().m_135370_(SamuraiEntity.IS_MELEE)) {
                                stack.m_85845_(Vector3f.f_122225_.m_122240_(10.0F));
                                stack.m_85845_(Vector3f.f_122223_.m_122240_(-45.0F));
                                stack.m_85845_(Vector3f.f_122227_.m_122240_(-15.0F));
                                stack.m_85837_(0.0D, 0.0D, 0.25D);
                            }

                            // Like the other samurai renderers, this shift is applied to every
                            // main-hand stack regardless of which branch ran.
                            stack.m_85837_(0.0D, 0.25D, 0.0D);
                        }
                    }
                }
            });
            // Same geometry, animation and item handling as HARD_SAMURAI. The parry and
            // weapon-state checks read the ShogunEntity's data with the keys declared on
            // NewSamuraiEntity.
            event.registerEntityRenderer(ModEntityTypes.SHOGUN.get(), manager -> new DefaultExtendedGeoEntityRenderer<ShogunEntity>(manager, "geo/samurai.geo.json", "animations/master_samurai.animation.json", "textures/entities/samurai.png") {
                @Override
                protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, ShogunEntity currentEntity, IBone bone) {
                    if (boneName.equals("bipedHandRight2")) {
                        stack.m_85841_(1.1F, 1.1F, 1.1F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(50.0F));
                    } else {
                        super.preRenderItem(stack, item, boneName, currentEntity, bone);
                        if (item == this.mainHandItem) {
                            if (currentEntity.m_20088_().m_135370_(NewSamuraiEntity.PARRY_TICK) > 0) {
                                stack.m_85845_(Vector3f.f_122225_.m_122240_(-10.0F));
                                stack.m_85845_(Vector3f.f_122223_.m_122240_(25.0F));
                                stack.m_85845_(Vector3f.f_122227_.m_122240_(15.0F));
                                stack.m_85837_(0.0D, 0.0D, -0.25D);
                            } else if (!currentEntity.m_20088_().m_135370_(NewSamuraiEntity.IS_PULLING_OUT_WEAPON) && !currentEntity.m_20088_().m_135370_(NewSamuraiEntity.IS_WITHDRAW_WEAPON)) {
                                stack.m_85845_(Vector3f.f_122225_.m_122240_(10.0F));
                                stack.m_85845_(Vector3f.f_122223_.m_122240_(-25.0F));
                                stack.m_85845_(Vector3f.f_122227_.m_122240_(-15.0F));
                                stack.m_85837_(0.0D, 0.0D, 0.25D);
                            }
                            stack.m_85837_(0.0D, 0.25D, 0.0D);
                        }
                    }
                }
            });
            // COWBOY uses the extended renderer with no overrides, so held items get the default
            // placement. The type argument is inferred from the registered entity type.
            event.registerEntityRenderer(ModEntityTypes.COWBOY.get(), manager -> new DefaultExtendedGeoEntityRenderer<>(manager, "geo/cowboy.geo.json", "animations/cowboy.animation.json", "textures/entities/cowboy.png"));
            // The empty anonymous body adds nothing, so this renderer behaves exactly as
            // BlastionerEntityRenderer defines it.
            event.registerEntityRenderer(ModEntityTypes.BLASTIONER.get(), manager -> new BlastionerEntityRenderer<BlastionerEntity>(manager,"geo/blastioner.geo.json", "animations/blastioner.animation.json", "textures/entities/water_mage.png") {
            });
            // Reuses the generic illager geometry. Unlike the samurai renderers, this override
            // never calls super.preRenderItem, so only the transforms below apply.
            event.registerEntityRenderer(ModEntityTypes.ROYAL_GUARD_SPEAR.get(), manager -> new DefaultExtendedGeoEntityRenderer<RoyalGuardEntities.RoyalGuardSpear>(manager, "geo/geo_illager.geo.json", "animations/royal_guard_spear.animation.json", "textures/entities/royal_guard_spear.png") {
                @Override
                protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, RoyalGuardEntities.RoyalGuardSpear currentEntity, IBone bone) {
                    // Only stacks identical to mainHandItem or offHandItem are touched. Both hands
                    // first get the 1.1 call and the 211.0 value about f_122223_, and shields then
                    // get a hand-specific correction.
                    if (item == this.mainHandItem || item == this.offHandItem) {
                        stack.m_85841_(1.1F, 1.1F, 1.1F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(211.0F));
                        // Tests the item returned by m_41720_ with instanceof, so any ShieldItem
                        // subclass also counts as a shield.
                        boolean shieldFlag = item.m_41720_() instanceof ShieldItem;
                        // A main-hand shield gets only the (0, 0.125, -0.25) offset. An off-hand
                        // shield gets the (-0.15, 0.125, 0.05) offset and then a 90.0 value about
                        // f_122225_, in that order. A non-shield item in either hand gets nothing
                        // beyond the shared pose.
                        if (item == this.mainHandItem) {
                            if (shieldFlag) {
                                stack.m_85837_(0.0D, 0.125D, -0.25D);
                            }
                        } else if (shieldFlag) {
                            stack.m_85837_(-0.15D, 0.125D, 0.05D);
                            stack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
                        }
                    }
                }
            });
            // Applies the same item pose as the royal guard spear renderer, with the spearman's
            // own assets, and adds an override that chooses which stack each bone carries.
            event.registerEntityRenderer(ModEntityTypes.SPEARMAN.get(), manager -> new DefaultExtendedGeoEntityRenderer<SpearmanMasterEntity>(manager, "geo/spearman.geo.json", "animations/spearman.animation.json", "textures/entities/spearman.png") {
                @Override
                protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, SpearmanMasterEntity currentEntity, IBone bone) {
                    if (item == this.mainHandItem || item == this.offHandItem) {
                        stack.m_85841_(1.1F, 1.1F, 1.1F);
                        stack.m_85845_(Vector3f.f_122223_.m_122240_(211.0F));
                        boolean shieldFlag = item.m_41720_() instanceof ShieldItem;
                        if (item == this.mainHandItem) {
                            if (shieldFlag) {
                                stack.m_85837_(0.0D, 0.125D, -0.25D);
                            }
                        } else if (shieldFlag) {
                            stack.m_85837_(-0.15D, 0.125D, 0.05D);
                            stack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
                        }
                    }
                }

                // Maps bone names to the cached hand stacks. The bone is matched by exact string
                // equality.
                @Override
                protected ItemStack getHeldItemForBone(String boneName, SpearmanMasterEntity currentEntity) {
                    // bipedHandLeft shows the off hand and bipedHandRight the main hand. Every
                    // other bone name, including the samurai's bipedHandRight2, yields null.
                    return switch (boneName) {
                        case "bipedHandLeft" -> this.offHandItem;
                        case "bipedHandRight" -> this.mainHandItem;
                        default -> null;
                    };
                }
            });
            // The redstone golem uses the plain DefaultGeoEntityRenderer rather than the extended
            // one, so none of the held-item hooks above exist for it.
            event.registerEntityRenderer(ModEntityTypes.REDSTONE_GOLEM.get(), manager -> new DefaultGeoEntityRenderer<RedstoneGolemEntity>(manager, "geo/redstone_golem.geo.json", "animations/redstone_golem.animation.json", "textures/entities/redstone_golem.png") {
            });


            // The mark, the projectile and the bullet share one geometry, animation and texture
            // set and differ only in their entity type. Only the bullet overrides render.
            event.registerEntityRenderer(ModEntityTypes.BLASTIONER_MARK.get(),manager -> new DefaultEntityRenderer<BlastionerMarkProjectile>(manager,"geo/blastioner_mark.geo.json", "animations/blastioner_mark.animation.json", "textures/entities/asciillager.png"){});
            event.registerEntityRenderer(ModEntityTypes.BLASTIONER_PROJECTILE.get(),manager -> new DefaultEntityRenderer<BlastionerProjectile>(manager,"geo/blastioner_mark.geo.json", "animations/blastioner_mark.animation.json", "textures/entities/asciillager.png"){});
            // The bullet's render override changes the pose stack and the colour arguments, then
            // hands everything else to super unchanged.
            event.registerEntityRenderer(ModEntityTypes.BULLET.get(),manager -> new DefaultEntityRenderer<BulletProjectile>(manager,"geo/blastioner_mark.geo.json", "animations/blastioner_mark.animation.json", "textures/entities/asciillager.png"){
                @Override
                public void render(GeoModel model,
                                   BulletProjectile animatable,
                                   float partialTick,
                                   RenderType type,
                                   PoseStack poseStack,
                                   @Nullable MultiBufferSource bufferSource,
                                   @Nullable VertexConsumer buffer,
                                   int packedLight,
                                   int packedOverlay,
                                   float red,
                                   float green,
                                   float blue,
                                   float alpha) {
                    // Bullets are drawn small and black
                    poseStack.m_85841_(0.1F,0.1F,0.1F);
                    // The incoming red, green and blue arguments are discarded and 0.0 is passed
                    // in their place, while alpha is forwarded as received. The 0.1 call on
                    // poseStack above runs before this super call, so it applies to the whole
                    // model.
                    super.render(model, animatable, partialTick, type, poseStack, bufferSource, buffer, packedLight, packedOverlay, 0.0F, 0.0F,0.0F,alpha);
                }
            });
            // The void beam has its own geometry and animation, but its texture comes from the
            // items folder rather than the entities folder.
            event.registerEntityRenderer(ModEntityTypes.VOID_BEAM.get(),manager -> new DefaultEntityRenderer<VoidBeamEntity>(manager,"geo/void_beam.geo.json", "animations/void_beam.animation.json", "textures/items/corrupted_beacon.png"){});
            // AttackEffectsRenderer is constructed with only an animation path and a texture path,
            // and no geometry path.
            event.registerEntityRenderer(ModEntityTypes.ATTACK_EFFECTS.get(), manager -> new AttackEffectsRenderer<AttackEffects>(manager, "animations/sweep_attack.animation.json","textures/effects/attack.png"){
            });
            // PHANTOM reuses the blastioner mark assets, with an inferred type argument and no
            // subclass.
            event.registerEntityRenderer(ModEntityTypes.PHANTOM.get(),manager -> new DefaultEntityRenderer<>(manager,"geo/blastioner_mark.geo.json", "animations/blastioner_mark.animation.json", "textures/entities/asciillager.png"));
    }

    /**
     * Armor renderers are registered while the AddLayers event runs. Each call maps an item class
     * to a supplier, so the DefaultGeoArmorRenderer and its DefaultArmorModel are built only when
     * the supplier is invoked, not here.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.AddLayers event) {
        // The shogun's armor is the only one given its own animation file. Every other armor model
        // below uses animations/samurai.animation.json.
        GeoArmorRenderer.registerArmorRenderer(ShogunArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<>(new DefaultArmorModel("geo/armor/master_samurai_clothes.geo.json",
                "animations/item/master_samurai_clothes.animation.json",
                "textures/items/master_samurai_clothes.png")));
        GeoArmorRenderer.registerArmorRenderer(SamuraiArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<>(new DefaultArmorModel("geo/armor/samurai_armor.geo.json",
                "animations/samurai.animation.json",
                "textures/items/samurai_armor.png")));
        // SamuraiClothesItem has its own geometry but draws the same master_samurai_clothes
        // texture as ShogunArmorItem.
        GeoArmorRenderer.registerArmorRenderer(SamuraiClothesItem.class, ()
                -> new DefaultGeoArmorRenderer<>(new DefaultArmorModel("geo/armor/samurai_clothes.geo.json",
                "animations/samurai.animation.json",
                "textures/items/master_samurai_clothes.png")));
        GeoArmorRenderer.registerArmorRenderer(GuardArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<GuardArmorItem>(new DefaultArmorModel("geo/armor/guard_armor.geo.json",
                "animations/samurai.animation.json",
                "textures/items/guards_armor.png")));
        GeoArmorRenderer.registerArmorRenderer(EnchanterClothesItem.class, ()
                -> new DefaultGeoArmorRenderer<EnchanterClothesItem>(new DefaultArmorModel("geo/armor/enchanter_clothes.geo.json",
                "animations/samurai.animation.json",
                "textures/items/enchanter.png")));
        GeoArmorRenderer.registerArmorRenderer(BlastionerClothesItem.class, ()
                -> new DefaultGeoArmorRenderer<BlastionerClothesItem>(new DefaultArmorModel("geo/armor/blastioner_clothes.geo.json",
                "animations/samurai.animation.json",
                "textures/items/blastioner_clothes.png")));
        // VoidConjurerArmorItem is drawn with the royal guard mace armor geometry and texture.
        GeoArmorRenderer.registerArmorRenderer(VoidConjurerArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<VoidConjurerArmorItem>(new DefaultArmorModel("geo/armor/royal_guard_mace_armor.geo.json",
                "animations/samurai.animation.json",
                "textures/items/royal_guard_mace.png")));
        // CowboyArmorItem is mapped here to the royal guard crossbow geometry and texture.
        GeoArmorRenderer.registerArmorRenderer(CowboyArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<CowboyArmorItem>(new DefaultArmorModel("geo/armor/royal_guard_crossbow_armor.geo.json",
                "animations/samurai.animation.json",
                "textures/items/royal_guard_crossbow_armor.png")));
        // RoyalGuardSpearArmorItem is drawn with the royal guard spearman armor geometry and
        // texture.
        GeoArmorRenderer.registerArmorRenderer(RoyalGuardSpearArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<RoyalGuardSpearArmorItem>(new DefaultArmorModel("geo/armor/royal_guard_spearman_armor.geo.json",
                "animations/samurai.animation.json",
                "textures/items/royal_guard_spearman_armor.png")));
        // HammerLeaperArmorItem is drawn with the mega knight armor geometry and texture.
        GeoArmorRenderer.registerArmorRenderer(HammerLeaperArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<HammerLeaperArmorItem>(new DefaultArmorModel("geo/armor/mega_knight_armor.geo.json",
                "animations/samurai.animation.json",
                "textures/items/mega_knight_armor.png")));
        // CowboyArmorItem is mapped here to the cowboy clothes geometry and texture.
        GeoArmorRenderer.registerArmorRenderer(CowboyArmorItem.class, ()
                -> new DefaultGeoArmorRenderer<CowboyArmorItem>(new DefaultArmorModel("geo/armor/cowboy_clothes.geo.json",
                "animations/samurai.animation.json",
                "textures/items/cowboy.png")));
    }
}
