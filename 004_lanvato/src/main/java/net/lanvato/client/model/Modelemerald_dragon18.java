/*
 * Builds and draws a fixed model made of one tree of named parts rooted at bodyMEM1.
 * createBodyLayer describes that tree: a chain of eighteen body segments, each placed relative to
 * the one before, with a head branch on the first segment, arms on the sixth and legs on the
 * thirteenth. It returns the mesh together with a 100 by 100 texture size. The constructor expects
 * a root part that has a child named bodyMEM1 and keeps only that child, and the render method
 * draws it, which draws every descendant too. The animation hook is empty, so each part keeps the
 * offset and rotation given here.
 */
package net.lanvato.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity type; no method here reads the entity.
 */
public class Modelemerald_dragon18<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key made of a resource location in the mika_katana_mod namespace plus the layer name
	 * main; the two parts together identify this layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mika_katana_mod", "modelemerald_dragon_18"), "main");
	/**
	 * Only the root is stored. Every other part is reached through it, so renaming a child in
	 * createBodyLayer needs no change here, but renaming bodyMEM1 does.
	 */
	public final ModelPart bodyMEM1;

	public Modelemerald_dragon18(ModelPart root) {
		// Looks the root up by the same name createBodyLayer gives it; if the two names drift
		// apart, the lookup fails when the model is built.
		this.bodyMEM1 = root.m_171324_("bodyMEM1");
	}

	/**
	 * Each m_171599_ call adds a named child to the PartDefinition it is called on and returns
	 * that child, so nesting follows which variable a call uses, not the order of the lines. A
	 * pose is an offset in model units from the parent's pivot plus rotations in radians about x,
	 * y and z, all in the parent's frame, so moving or turning a part carries every descendant
	 * with it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh's root definition. bodyMEM1 hangs directly off it, so bodyMEM1's pose is
		// measured from the model origin.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The box spans x -5..5, y -2.5..4.5 and z -10..10 around a pivot at (0, 19.5, -30). The
		// 0.0873 rad tilt about x (about 5 degrees) is inherited by the whole tree, so every later
		// offset lies in this tilted frame.
		PartDefinition bodyMEM1 = partdefinition.m_171599_("bodyMEM1", CubeListBuilder.m_171558_().m_171514_(55, 80).m_171488_(-5.0F, -2.5F, -10.0F, 10.0F, 7.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 19.5F, -30.0F, 0.0873F, 0.0F, 0.0F));

		// The head pivot sits at z -10, the front face of bodyMEM1's box, and 0.5 higher. It has
		// no cubes and only groups the face parts.
		PartDefinition head = bodyMEM1.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.5F, -10.0F));

		// Empty pivot mirrored by eyebrow2: x is 4 against -4, and the yaw of 0.2182 rad has the
		// opposite sign.
		PartDefinition eyebrow1 = head.m_171599_("eyebrow1", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -3.0F, -5.0F, 0.0F, 0.2182F, 0.0F));

		PartDefinition eyebrow2 = head.m_171599_("eyebrow2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -3.0F, -5.0F, 0.0F, -0.2182F, 0.0F));

		// 2 below and 4 ahead of the head pivot, pitched 0.1745 rad (about 10 degrees). mainJAW
		// and the four hair pivots hang from it, so a rotation set on jaw moves all of them
		// together.
		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -4.0F, 0.1745F, 0.0F, 0.0F));

		// Three boxes: a 10x6x5 block at the back and two 6-wide slabs reaching to z -14. Both
		// slabs have their bottom face at y 2.8148 (0.8148+2 and -0.1852+3) over the same z range.
		// Growing them by 0.1 and by 0.01 keeps those faces out of one plane. The pivot's 0.1852
		// cancels the block's -3.1852, so the block's top lands at y -3 in the jaw's frame.
		PartDefinition mainJAW = jaw.m_171599_("mainJAW", CubeListBuilder.m_171558_().m_171514_(41, 19).m_171488_(-5.0F, -3.1852F, -1.0F, 10.0F, 6.0F, 5.0F, new CubeDeformation(0.02F)).m_171514_(22, 49).m_171488_(-3.0F, 0.8148F, -14.0F, 6.0F, 2.0F, 15.0F, new CubeDeformation(0.1F)).m_171514_(13, 6).m_171488_(-3.0F, -0.1852F, -14.0F, 6.0F, 3.0F, 15.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.1852F, 0.5464F, 0.0873F, 0.0F, 0.0F));

		// Gill pivots sit at the back corners of mainJAW's block (x ±5, z 4), each yawed 0.6981
		// rad (about 40 degrees) outward. RTgill mirrors the signs.
		PartDefinition LTgill = mainJAW.m_171599_("LTgill", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, 0.0F, 4.0F, 0.0F, 0.6981F, 0.0F));

		PartDefinition RTgill = mainJAW.m_171599_("RTgill", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 0.0F, 4.0F, 0.0F, -0.6981F, 0.0F));

		// Sits under the slabs' front edge: z -14 is where they end, and y 3 is just below their
		// bottom face.
		PartDefinition gillBOTTOM = mainJAW.m_171599_("gillBOTTOM", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.0F, -14.0F, -0.0436F, 0.0F, 0.0F));

		// The hair pivots' z values 3.5464, 1.5464 and 4.5464 are mainJAW's 0.5464 plus 3, 1 and
		// 4, which places them relative to the same jaw pivot. The top one is pitched forward and
		// the bottom one back by 0.6109 rad.
		PartDefinition hairTOP = jaw.m_171599_("hairTOP", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.8148F, 3.5464F, 0.1745F, 0.0F, 0.0F));

		PartDefinition hairBOTTOM = jaw.m_171599_("hairBOTTOM", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 3.4352F, 1.5464F, -0.6109F, 0.0F, 0.0F));

		// Side hair pivots at x ±5 with yaw of ±0.5236 rad (30 degrees). The left one is at y
		// -0.8148 and the right one at y 0.1852.
		PartDefinition hairLT = jaw.m_171599_("hairLT", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, -0.8148F, 4.5464F, 0.0F, 0.5236F, 0.0F));

		PartDefinition hairRT = jaw.m_171599_("hairRT", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 0.1852F, 4.5464F, 0.0F, -0.5236F, 0.0F));

		// Six boxes, offset (0, 1, 3) from the head. The 6x2x15 box from z -20 to -5 sets the
		// snout tip at z -20, and the rest overlap it. The 0.01 and 0.02 growth on two of them
		// moves their faces slightly off faces they would otherwise share, such as the bottom at y
		// 4.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(21, 27).m_171488_(-1.0F, 3.0F, -17.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 4).m_171488_(-3.0F, 2.0F, -20.0F, 6.0F, 2.0F, 15.0F, new CubeDeformation(0.02F)).m_171514_(0, 16).m_171488_(-3.0F, 3.0F, -20.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(82, 49).m_171488_(-4.0F, 0.0F, -8.0F, 8.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 82).m_171488_(-3.0F, 1.0F, -20.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(26, 37).m_171488_(-3.0F, 0.0F, -12.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, 1.0F, 3.0F));

		// Ear pivots at x ±4, 2 above the mouth pivot. The right one mirrors this three-axis
		// rotation by negating the yaw and the roll.
		PartDefinition LTear = mouth.m_171599_("LTear", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -2.0F, -5.0F, 0.0503F, -0.5214F, -0.1007F));

		PartDefinition RTear = mouth.m_171599_("RTear", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -2.0F, -5.0F, 0.0503F, 0.5214F, 0.1007F));

		// A 2x2x6 box that starts 5 below its pivot, so the rotation swings it around a point
		// above the box. TOPLThorn uses the same box at x -2 with yaw and roll negated.
		PartDefinition TOPRThorn = mouth.m_171599_("TOPRThorn", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-1.0F, 5.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -3.0F, -5.0F, 0.6149F, 0.1071F, 0.0754F));

		// Mirror twin of TOPRThorn, but with texture offset (0, 0) instead of (0, 8), so the two
		// sides read different texture regions.
		PartDefinition TOPLThorn = mouth.m_171599_("TOPLThorn", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 5.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -3.0F, -5.0F, 0.6149F, -0.1071F, -0.0754F));

		// Side thorn at x 3 with yaw 0.3491 and roll -0.4363. Its box runs x -2..4, while RThorn's
		// runs -4..2, so each reaches outward from its own pivot.
		PartDefinition LThorn = mouth.m_171599_("LThorn", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-2.0F, 7.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -5.0F, -6.0F, 0.0F, 0.3491F, -0.4363F));

		PartDefinition RThorn = mouth.m_171599_("RThorn", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-4.0F, 7.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -5.0F, -6.0F, 0.0F, -0.3491F, 0.4363F));

		// The left moustache is a chain of five empty pivots, each 6 further along -x in its
		// parent's rotated frame. The rolls add up along the chain: 0.0873 + 0.1745 - 3 × 0.3491 =
		// -0.7855 rad at the tip relative to the mouth.
		PartDefinition LTmoustache = mouth.m_171599_("LTmoustache", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -1.0F, -20.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition LTmoustache1 = LTmoustache.m_171599_("LTmoustache1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition LTmoustache2 = LTmoustache1.m_171599_("LTmoustache2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		PartDefinition LTmoustache3 = LTmoustache2.m_171599_("LTmoustache3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		PartDefinition LTmoustache4 = LTmoustache3.m_171599_("LTmoustache4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// Mirrors the left chain with the signs of x and roll flipped, but it starts at (1, -1,
		// -21) rather than (-1, -1, -20).
		PartDefinition RTmoustache = mouth.m_171599_("RTmoustache", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -1.0F, -21.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition RTmoustache1 = RTmoustache.m_171599_("RTmoustache1", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		PartDefinition RTmoustache2 = RTmoustache1.m_171599_("RTmoustache2", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		PartDefinition RTmoustache3 = RTmoustache2.m_171599_("RTmoustache3", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		PartDefinition RTmoustache4 = RTmoustache3.m_171599_("RTmoustache4", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// Pivot at the snout tip, z -20, level with the front of the longest mouth box, pitched
		// -0.2618 rad (15 degrees).
		PartDefinition gillTOP = mouth.m_171599_("gillTOP", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, -20.0F, -0.2618F, 0.0F, 0.0F));

		// The pivot is at z 10, bodyMEM1's back face. With the y offset of -0.5, the box's y range
		// of -2..5 becomes -2.5..4.5 in bodyMEM1's frame, lining up with bodyMEM1's box. The 0.01
		// growth keeps its front face off bodyMEM1's back face.
		PartDefinition bodyMEM2 = bodyMEM1.m_171599_("bodyMEM2", CubeListBuilder.m_171558_().m_171514_(23, 36).m_171488_(-5.0F, -2.0F, 0.0F, 10.0F, 7.0F, 20.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(0.0F, -0.5F, 10.0F));

		// The same 10x7x20 box again, 20 further along z, so it starts where bodyMEM2's box ends.
		// In bodyMEM1's frame the pivots run z 10, 30, 50 and so on.
		PartDefinition bodyMEM3 = bodyMEM2.m_171599_("bodyMEM3", CubeListBuilder.m_171558_().m_171514_(21, 9).m_171488_(-5.0F, -2.0F, 0.0F, 10.0F, 7.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		// From here on each body segment has no cubes. It draws nothing, but it still adds a
		// 20-unit step to the chain and carries the pivots of its children.
		PartDefinition bodyMEM4 = bodyMEM3.m_171599_("bodyMEM4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM5 = bodyMEM4.m_171599_("bodyMEM5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		// Sits at z 90 in bodyMEM1's frame (10 + 4 × 20). The arms hang here with large negative z
		// offsets, so they land far forward of this pivot.
		PartDefinition bodyMEM6 = bodyMEM5.m_171599_("bodyMEM6", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		// z -75.6865 puts the left shoulder near z 14.3 in bodyMEM1's frame (90 - 75.6865), beside
		// the first segment. x 9.217 places it past that box's side at x 5.
		PartDefinition LTarm = bodyMEM6.m_171599_("LTarm", CubeListBuilder.m_171558_().m_171514_(51, 55).m_171488_(-5.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.217F, 3.0F, -75.6865F, 0.0555F, 0.5648F, 0.1034F));

		// The pivot is at x 5, the end of the arm box, and 4 above the arm pivot; its boxes sit 3
		// to 6 below it, which brings them back to y -1..2. The 3-unit cube at x 7..10 covers the
		// forearm's last 3 units and is grown 0.5 on every side, so it shows as a thicker cuff.
		PartDefinition LTforearm = LTarm.m_171599_("LTforearm", CubeListBuilder.m_171558_().m_171514_(79, 80).m_171488_(0.0F, 3.0F, -1.5F, 10.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(68, 84).m_171488_(7.0F, 3.0F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(5.0F, -4.0F, 0.0F));

		// Hand pivot at the forearm's far end (x 10), rolled 0.3491 rad (about 20 degrees). Four
		// two-segment fingers branch from it.
		PartDefinition LThand = LTforearm.m_171599_("LThand", CubeListBuilder.m_171558_().m_171514_(82, 70).m_171488_(0.0F, 4.0F, -2.5F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// Each finger has a base on the hand and a tip 3 further along the base's x, bent a
		// further 0.5236 rad. The base's 0.01 growth keeps its faces off the tip's identical,
		// ungrown box.
		PartDefinition LTfinger5 = LThand.m_171599_("LTfinger5", CubeListBuilder.m_171558_().m_171514_(71, 94).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		// The second cube is 3x2x0; its zero depth makes it a flat card past the end of the tip.
		PartDefinition LTfinger6 = LTfinger5.m_171599_("LTfinger6", CubeListBuilder.m_171558_().m_171514_(71, 94).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(72, 100).m_171488_(3.0F, 5.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// Same layout as LTfinger5, but at z +1.5 with the opposite yaw, so the two fingers splay
		// apart.
		PartDefinition LTfinger7 = LThand.m_171599_("LTfinger7", CubeListBuilder.m_171558_().m_171514_(46, 42).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition LTfinger8 = LTfinger7.m_171599_("LTfinger8", CubeListBuilder.m_171558_().m_171514_(71, 94).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(79, 100).m_171488_(3.0F, 5.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// Fingers 1 to 4 repeat the two-segment pattern along z instead of x. They pitch ±0.2618
		// at the base and ±0.5236 at the tip, and their cards have zero width in x.
		PartDefinition LTfinger1 = LThand.m_171599_("LTfinger1", CubeListBuilder.m_171558_().m_171514_(62, 77).m_171488_(-1.0F, 5.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition LTfinger2 = LTfinger1.m_171599_("LTfinger2", CubeListBuilder.m_171558_().m_171514_(62, 77).m_171488_(-1.0F, 5.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(47, 77).m_171488_(0.0F, 5.0F, -6.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition LTfinger3 = LThand.m_171599_("LTfinger3", CubeListBuilder.m_171558_().m_171514_(62, 77).m_171488_(-1.0F, 5.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition LTfinger4 = LTfinger3.m_171599_("LTfinger4", CubeListBuilder.m_171558_().m_171514_(62, 77).m_171488_(-1.0F, 5.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(54, 77).m_171488_(0.0F, 5.0F, 3.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// m_171480_ turns texture mirroring on for the box that follows, and m_171555_(false)
		// turns it off again. The placement does not simply reverse the left arm's: x -10 and z
		// -73 against 9.217 and -75.6865, and only yaw and roll are set.
		PartDefinition RTarm = bodyMEM6.m_171599_("RTarm", CubeListBuilder.m_171558_().m_171514_(21, 11).m_171480_().m_171488_(-5.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-10.0F, 3.0F, -73.0F, 0.0F, -0.5672F, -0.1309F));

		// The mirrored forearm box runs x -10..0, away from the pivot in -x. Mirroring is switched
		// off before the cuff, which sits at x -10..-7, the far end, grown by 0.5.
		PartDefinition RTarmforearm = RTarm.m_171599_("RTarmforearm", CubeListBuilder.m_171558_().m_171514_(54, 25).m_171480_().m_171488_(-10.0F, 3.0F, -1.5F, 10.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(43, 29).m_171488_(-10.0F, 3.0F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(-5.0F, -4.0F, 0.0F));

		// Turns π about x and 2.7925 about z, and 2.7925 is π - 0.3491, the left hand's roll taken
		// from a half turn. The finger offsets below use the same numbers as the left hand's.
		PartDefinition RThand = RTarmforearm.m_171599_("RThand", CubeListBuilder.m_171558_().m_171514_(57, 15).m_171488_(0.0F, 4.0F, -2.5F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 2.7925F));

		// These finger chains repeat the left hand's offsets and rotations exactly; only the
		// texture offsets differ.
		PartDefinition RTfinger1 = RThand.m_171599_("RTfinger1", CubeListBuilder.m_171558_().m_171514_(46, 39).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		PartDefinition RTfinger2 = RTfinger1.m_171599_("RTfinger2", CubeListBuilder.m_171558_().m_171514_(46, 39).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(47, 45).m_171488_(3.0F, 5.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger3 = RThand.m_171599_("RTfinger3", CubeListBuilder.m_171558_().m_171514_(46, 39).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition RTfinger4 = RTfinger3.m_171599_("RTfinger4", CubeListBuilder.m_171558_().m_171514_(46, 39).m_171488_(0.0F, 5.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(54, 45).m_171488_(3.0F, 5.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger5 = RThand.m_171599_("RTfinger5", CubeListBuilder.m_171558_().m_171514_(37, 22).m_171488_(-1.0F, 5.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger6 = RTfinger5.m_171599_("RTfinger6", CubeListBuilder.m_171558_().m_171514_(37, 22).m_171488_(-1.0F, 5.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(22, 22).m_171488_(0.0F, 5.0F, -6.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition RTfinger7 = RThand.m_171599_("RTfinger7", CubeListBuilder.m_171558_().m_171514_(37, 22).m_171488_(-1.0F, 5.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger8 = RTfinger7.m_171599_("RTfinger8", CubeListBuilder.m_171558_().m_171514_(37, 22).m_171488_(-1.0F, 5.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(29, 22).m_171488_(0.0F, 5.0F, 3.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		PartDefinition bodyMEM7 = bodyMEM6.m_171599_("bodyMEM7", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM8 = bodyMEM7.m_171599_("bodyMEM8", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM9 = bodyMEM8.m_171599_("bodyMEM9", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM10 = bodyMEM9.m_171599_("bodyMEM10", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM11 = bodyMEM10.m_171599_("bodyMEM11", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM12 = bodyMEM11.m_171599_("bodyMEM12", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM13 = bodyMEM12.m_171599_("bodyMEM13", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		// The legs hang from bodyMEM13, at z 240 in bodyMEM1's frame (230 + 10). They have no
		// cubes, and the thigh and the foot each sit 10 further out in x.
		PartDefinition RTleg = bodyMEM13.m_171599_("RTleg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -1.0F, 10.0F));

		PartDefinition RTthigh = RTleg.m_171599_("RTthigh", CubeListBuilder.m_171558_(), PartPose.m_171419_(-10.0F, 0.0F, 0.0F));

		// Uses the same π and 2.7925 rotation as RThand, and the toe pivots below copy the hand
		// finger offsets, so the foot repeats the hand's pose layout with no geometry.
		PartDefinition RTfoot = RTthigh.m_171599_("RTfoot", CubeListBuilder.m_171558_(), PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 2.7925F));

		PartDefinition RTfinger9 = RTfoot.m_171599_("RTfinger9", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		PartDefinition RTfinger10 = RTfinger9.m_171599_("RTfinger10", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger11 = RTfoot.m_171599_("RTfinger11", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition RTfinger12 = RTfinger11.m_171599_("RTfinger12", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger13 = RTfoot.m_171599_("RTfinger13", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger14 = RTfinger13.m_171599_("RTfinger14", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition RTfinger15 = RTfoot.m_171599_("RTfinger15", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger16 = RTfinger15.m_171599_("RTfinger16", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// Mirrors the right leg: x +5, thigh and foot at +10 each, and a foot roll of 0.3491 like
		// LThand.
		PartDefinition LTleg = bodyMEM13.m_171599_("LTleg", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, -1.0F, 10.0F));

		PartDefinition LTthigh = LTleg.m_171599_("LTthigh", CubeListBuilder.m_171558_(), PartPose.m_171419_(10.0F, 0.0F, 0.0F));

		PartDefinition LTfoot = LTthigh.m_171599_("LTfoot", CubeListBuilder.m_171558_(), PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		PartDefinition LTfinger9 = LTfoot.m_171599_("LTfinger9", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		PartDefinition LTfinger10 = LTfinger9.m_171599_("LTfinger10", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition LTfinger11 = LTfoot.m_171599_("LTfinger11", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition LTfinger12 = LTfinger11.m_171599_("LTfinger12", CubeListBuilder.m_171558_(), PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition LTfinger13 = LTfoot.m_171599_("LTfinger13", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition LTfinger14 = LTfinger13.m_171599_("LTfinger14", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition LTfinger15 = LTfoot.m_171599_("LTfinger15", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition LTfinger16 = LTfinger15.m_171599_("LTfinger16", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// bodyMEM14 to bodyMEM17 continue the 20-unit steps up to z 310 in bodyMEM1's frame.
		PartDefinition bodyMEM14 = bodyMEM13.m_171599_("bodyMEM14", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM15 = bodyMEM14.m_171599_("bodyMEM15", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM16 = bodyMEM15.m_171599_("bodyMEM16", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		PartDefinition bodyMEM17 = bodyMEM16.m_171599_("bodyMEM17", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 20.0F));

		// The last step is 19 instead of 20, so the final pivot lands at z 329.
		PartDefinition bodyMEM18 = bodyMEM17.m_171599_("bodyMEM18", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 19.0F));

		// Texture size 100 by 100; the m_171514_ offsets above are pixel positions on this sheet.
		return LayerDefinition.m_171565_(meshdefinition, 100, 100);
	}

	/**
	 * Empty body: nothing writes part rotations per frame, so every part keeps the pose from
	 * createBodyLayer and the arguments go unused.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vb, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws its own box and then each descendant with that part's pose
		// applied on poseStack, so this one call draws the whole tree with the given light,
		// overlay and colour.
		bodyMEM1.m_104306_(poseStack, vb, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
