/*
 * Builds and draws a long segmented dragon model. createBodyLayer assembles a tree of named parts
 * from literal boxes and poses. The constructor then takes the two root-level parts, head and
 * bodyMEM1, out of a root built from that tree. Everything else hangs beneath those two: the body
 * is a chain of eighteen segments, each nested in the one before, with arms on bodyMEM6 and legs
 * on bodyMEM13, so a pose on any segment carries every later segment and limb with it. Drawing
 * hands the same pose stack, buffer, light, overlay and colour to both roots, and the other
 * override turns only the head, converting its yaw and pitch from degrees to radians.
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
 * Holds only the two root parts as fields. Every other part can be reached only through head or
 * bodyMEM1, so code that wants to pose a deeper part must start from one of them.
 */
public class Modelkaido_dragon18<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by namespace, path and the layer name main. The path has an
	 * underscore before 18 that the class name lacks, so a search for one spelling will not find
	 * the other.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("mika_katana_mod", "modelkaido_dragon_18"), "main");
	/**
	 * Root of the head subtree: eyebrows, jaw, mouth and everything below them. The per-frame
	 * override rewrites two of its fields on every call.
	 */
	public final ModelPart head;
	/**
	 * Root of the body chain. Every segment, arm and leg is nested below it, so drawing this one
	 * part draws the whole body.
	 */
	public final ModelPart bodyMEM1;

	public Modelkaido_dragon18(ModelPart root) {
		// The string must match the name given to the head part in createBodyLayer, since that
		// name is the only link between the two methods.
		this.head = root.m_171324_("head");
		// The same rule applies to bodyMEM1: renaming that part in createBodyLayer needs the same
		// change here.
		this.bodyMEM1 = root.m_171324_("bodyMEM1");
	}

	/**
	 * Static and stateless: each call builds a fresh mesh from literal numbers and can run before
	 * any instance exists. Parts are defined parent first, and each child is created from its
	 * parent's definition, so its offsets and angles are relative to that parent rather than to
	 * the model origin.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// This is the mesh root. Only head and bodyMEM1 are added directly to it, which is why
		// only those two get fields.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head is built with an empty builder, so it has no boxes and serves only as a pivot for
		// the eyebrows, jaw and mouth. Its first three pose values (0, -56, 6) equal bodyMEM1's,
		// so head and neck start at the same point.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, -56.0F, 6.0F, 0.1745F, 0.0F, 0.0F));

		// eyebrow1 and eyebrow2 mirror each other: x offset 4 against -4 and middle angle 0.2182
		// against -0.2182. Apart from the m_171514_ pair, everything else is equal. Each box has 0
		// as its first size value, so each eyebrow is a flat plane.
		PartDefinition eyebrow1 = head.m_171599_("eyebrow1",
				CubeListBuilder.m_171558_().m_171514_(14, 20).m_171488_(0.0F, -1.0F, -4.0F, 0.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, -3.0F, -5.0F, 0.0F, 0.2182F, 0.0F));

		PartDefinition eyebrow2 = head.m_171599_("eyebrow2",
				CubeListBuilder.m_171558_().m_171514_(15, 16).m_171488_(0.0F, -1.0F, -4.0F, 0.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.0F, -3.0F, -5.0F, 0.0F, -0.2182F, 0.0F));

		// jaw is another empty pivot under head. mainJAW and the four hair planes below it all
		// move together when jaw's pose changes.
		PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 2.0F, -4.0F, 0.1745F, 0.0F, 0.0F));

		// Four boxes share this part. The second has 0 as its middle size value, making it a 20 by
		// 23 flat sheet. The last two share a 6 by 15 footprint and span -2..0 and 0..3 on the
		// middle axis. Their deformations of 0.1 and 0.01 grow them slightly, so they overlap
		// rather than meeting in exactly one plane at 0.
		PartDefinition mainJAW = jaw.m_171599_("mainJAW",
				CubeListBuilder.m_171558_()
						.m_171514_(41, 82).m_171488_(-5.0F, -3.0F, -1.0F, 10.0F, 6.0F, 5.0F, new CubeDeformation(0.02F))
						.m_171514_(40, 0).m_171488_(-10.0F, 3.0F, -19.0F, 20.0F, 0.0F, 23.0F, new CubeDeformation(0.0F))
						.m_171514_(46, 65)
						.m_171488_(-3.0F, -2.0F, -14.0F, 6.0F, 2.0F, 15.0F, new CubeDeformation(0.1F)).m_171514_(55, 47)
						.m_171488_(-3.0F, 0.0F, -14.0F, 6.0F, 3.0F, 15.0F, new CubeDeformation(0.01F)),
				PartPose.m_171423_(0.0F, 0.1852F, 0.5464F, 0.0873F, 0.0F, 0.0F));

		// LTgill and RTgill mirror each other across x: offsets 5 and -5, middle angles 0.6981 and
		// -0.6981. Each box has 0 as its first size value, so the gills are flat planes.
		PartDefinition LTgill = mainJAW.m_171599_("LTgill",
				CubeListBuilder.m_171558_().m_171514_(10, 8).m_171488_(0.0F, -3.0F, 0.0F, 0.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, 0.0F, 4.0F, 0.0F, 0.6981F, 0.0F));

		PartDefinition RTgill = mainJAW.m_171599_("RTgill",
				CubeListBuilder.m_171558_().m_171514_(10, 0).m_171488_(0.0F, -3.0F, 0.0F, 0.0F, 6.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.0F, 0.0F, 4.0F, 0.0F, -0.6981F, 0.0F));

		// gillBOTTOM sits at -14 on the third axis, where mainJAW's three longer boxes begin (they
		// start at -14 and run 15 to reach 1). It therefore hangs off the front edge of the jaw.
		PartDefinition gillBOTTOM = mainJAW.m_171599_("gillBOTTOM",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -0.25F, -4.0F, 7.0F, 0.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 3.0F, -14.0F, -0.0436F, 0.0F, 0.0F));

		// hairTOP and hairBOTTOM use the same 20 by 23 flat box. hairBOTTOM's box is lowered by
		// 0.5, and its first angle is -0.6109 instead of 0.1745, so the two sheets fan apart.
		PartDefinition hairTOP = jaw.m_171599_("hairTOP",
				CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-10.0F, 0.0F, 0.0F, 20.0F, 0.0F, 23.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.8148F, 3.5464F, 0.1745F, 0.0F, 0.0F));

		PartDefinition hairBOTTOM = jaw.m_171599_("hairBOTTOM",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.0F, -0.5F, 0.0F, 20.0F, 0.0F, 23.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 3.4352F, 1.5464F, -0.6109F, 0.0F, 0.0F));

		// hairLT and hairRT stand the same sheet upright by putting 20 in the middle size slot and
		// 0 in the first. Offsets 5 and -5 and angles 0.5236 and -0.5236 place them on opposite
		// sides. Their second offset values differ (-0.8148 against 0.1852).
		PartDefinition hairLT = jaw.m_171599_("hairLT", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(0.0F,
				-10.0F, 0.0F, 0.0F, 20.0F, 23.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, -0.8148F, 4.5464F, 0.0F, 0.5236F, 0.0F));

		PartDefinition hairRT = jaw.m_171599_("hairRT", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(0.0F,
				-10.0F, 0.0F, 0.0F, 20.0F, 23.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.0F, 0.1852F, 4.5464F, 0.0F, -0.5236F, 0.0F));

		// mouth carries six boxes and uses the three-argument pose call, so only an offset of (0,
		// 1, 3) is given. It is the parent of the ears, thorns, moustaches and gillTOP, so moving
		// it moves all of them.
		PartDefinition mouth = head.m_171599_("mouth",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 32).m_171488_(-1.0F, -4.0F, -17.0F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(72, 24)
						.m_171488_(-3.0F, 0.0F, -20.0F, 6.0F, 2.0F, 15.0F, new CubeDeformation(0.02F)).m_171514_(0, 20)
						.m_171488_(-3.0F, -4.0F, -20.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(82, 53)
						.m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(0, 86)
						.m_171488_(-3.0F, -3.0F, -20.0F, 6.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(80, 77)
						.m_171488_(-3.0F, -4.0F, -12.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.01F)),
				PartPose.m_171419_(0.0F, 1.0F, 3.0F));

		// LTear and RTear mirror each other. The box starts at 0 against -6, so each 6-wide plane
		// extends outward from its own side, and the offsets are 4 against -4. The first angle
		// stays 0.0503 on both sides while the other two angles flip sign.
		PartDefinition LTear = mouth.m_171599_("LTear",
				CubeListBuilder.m_171558_().m_171514_(77, 99).m_171488_(0.0F, -2.0F, 0.0F, 6.0F, 4.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(4.0F, -2.0F, -5.0F, 0.0503F, -0.5214F, -0.1007F));

		PartDefinition RTear = mouth.m_171599_("RTear",
				CubeListBuilder.m_171558_().m_171514_(94, 98).m_171488_(-6.0F, -2.0F, 0.0F, 6.0F, 4.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-4.0F, -2.0F, -5.0F, 0.0503F, 0.5214F, 0.1007F));

		// TOPRThorn and TOPLThorn each pair a small 2 by 2 by 6 box with a flat 12 by 16 blade
		// that starts at 5, just past the small box's far end. The blade starts at -1 on TOPRThorn
		// and -11 on TOPLThorn, so each reaches outward on its own side, and the last two angles
		// flip sign.
		PartDefinition TOPRThorn = mouth.m_171599_("TOPRThorn",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 12).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(47, 23)
						.m_171488_(-1.0F, -1.0F, 5.0F, 12.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, -3.0F, -5.0F, 0.6149F, 0.1071F, 0.0754F));

		PartDefinition TOPLThorn = mouth.m_171599_("TOPLThorn",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 4).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(30, 46)
						.m_171488_(-11.0F, -1.0F, 5.0F, 12.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.0F, -3.0F, -5.0F, 0.6149F, -0.1071F, -0.0754F));

		// LThorn and RThorn list their two boxes in opposite order. Each has a 16-wide, 12-tall
		// flat blade, starting at 4 on LThorn and at -20 on RThorn, so both blades extend away
		// from the centre line.
		PartDefinition LThorn = mouth.m_171599_("LThorn",
				CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-2.0F, 0.0F, -1.0F, 6.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)).m_171514_(82, 41)
						.m_171488_(4.0F, -5.0F, 0.0F, 16.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, -5.0F, -6.0F, 0.0F, 0.3491F, -0.4363F));

		PartDefinition RThorn = mouth.m_171599_("RThorn", CubeListBuilder.m_171558_().m_171514_(73, 65).m_171488_(-20.0F,
				-5.0F, 0.0F, 16.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(0, 24)
				.m_171488_(-4.0F, 0.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.0F, -5.0F, -6.0F, 0.0F, -0.3491F, 0.4363F));

		// The left moustache is a chain of five links, each a child of the one before. Each link's
		// box runs from -6 to 0, and every child is placed at -6, the far end of its parent's box.
		// The last angles add down the chain: 0.0873, then 0.2618 after LTmoustache1, then
		// -0.0873, -0.4364 and -0.7855, so the strand curls progressively.
		PartDefinition LTmoustache = mouth.m_171599_("LTmoustache",
				CubeListBuilder.m_171558_().m_171514_(8, 35).m_171488_(-6.0F, 0.0F, -1.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -1.0F, -20.0F, 0.0F, 0.0F, 0.0873F));

		// An offset of -6 puts this link's pivot exactly at the outer end of LTmoustache's box.
		PartDefinition LTmoustache1 = LTmoustache.m_171599_("LTmoustache1",
				CubeListBuilder.m_171558_().m_171514_(8, 34).m_171488_(-6.0F, 0.0F, -1.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition LTmoustache2 = LTmoustache1.m_171599_("LTmoustache2",
				CubeListBuilder.m_171558_().m_171514_(8, 33).m_171488_(-6.0F, 0.0F, -1.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		PartDefinition LTmoustache3 = LTmoustache2.m_171599_("LTmoustache3",
				CubeListBuilder.m_171558_().m_171514_(8, 32).m_171488_(-6.0F, 0.0F, -1.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// LTmoustache4 reuses LTmoustache3's m_171514_ pair (8, 32), while the earlier links step
		// through 35, 34 and 33.
		PartDefinition LTmoustache4 = LTmoustache3.m_171599_("LTmoustache4",
				CubeListBuilder.m_171558_().m_171514_(8, 32).m_171488_(-6.0F, 0.0F, -1.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// The right moustache mirrors the left. Its boxes run from 0 to 6, so each link is placed
		// at +6 instead of -6, and every last angle flips sign. Its root sits at -21 on the third
		// axis, where the left one sits at -20.
		PartDefinition RTmoustache = mouth.m_171599_("RTmoustache",
				CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -1.0F, -21.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition RTmoustache1 = RTmoustache.m_171599_("RTmoustache1",
				CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1745F));

		PartDefinition RTmoustache2 = RTmoustache1.m_171599_("RTmoustache2",
				CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		PartDefinition RTmoustache3 = RTmoustache2.m_171599_("RTmoustache3",
				CubeListBuilder.m_171558_().m_171514_(8, 36).m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// RTmoustache3 and RTmoustache4 share the m_171514_ pair (8, 36).
		PartDefinition RTmoustache4 = RTmoustache3.m_171599_("RTmoustache4",
				CubeListBuilder.m_171558_().m_171514_(8, 36).m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// gillTOP is placed at -20, matching the front of the mouth boxes that start at -20, and
		// tips back by -0.2618. It sits above gillBOTTOM, which hangs from mainJAW.
		PartDefinition gillTOP = mouth.m_171599_("gillTOP",
				CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-3.5F, 0.0F, 0.0F, 7.0F, 3.0F, 0.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.0F, -20.0F, -0.2618F, 0.0F, 0.0F));

		// First neck segment, a direct child of the mesh root. Every body segment carries the same
		// two boxes: a 10 by 9 by 20 trunk spanning -4 to 5 vertically, and a flat 0 by 9 by 20
		// fin spanning -13 to -4. The fin therefore ends exactly where the trunk begins.
		PartDefinition bodyMEM1 = partdefinition.m_171599_("bodyMEM1",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -56.0F, 6.0F));

		// Each later segment is placed at 20 along the third axis, the length of the trunk box, so
		// it begins where its parent ends. Its angles are relative to that parent, so bends
		// accumulate down the chain. The fin's m_171514_ pair alternates between (188, 42) and
		// (188, 9) from segment to segment.
		PartDefinition bodyMEM2 = bodyMEM1.m_171599_("bodyMEM2",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.01F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.4363F, 0.0F, 0.0F));

		PartDefinition bodyMEM3 = bodyMEM2.m_171599_("bodyMEM3",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.0F, 0.7854F, 0.0F));

		// bodyMEM3 turns only by its middle angle of 0.7854, while bodyMEM4 and bodyMEM5 set all
		// three angles. Changing any one segment's pose swings every segment and limb after it.
		PartDefinition bodyMEM4 = bodyMEM3.m_171599_("bodyMEM4",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -1.1101F, 0.3093F, -1.1413F));

		PartDefinition bodyMEM5 = bodyMEM4.m_171599_("bodyMEM5",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.7726F, -1.0191F, -0.6328F));

		// bodyMEM6 is the only segment whose trunk uses the m_171514_ pair (175, 97). It is the
		// parent of both arms and of bodyMEM7.
		PartDefinition bodyMEM6 = bodyMEM5.m_171599_("bodyMEM6",
				CubeListBuilder.m_171558_().m_171514_(175, 97).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.0915F, 0.3042F, -0.0275F));

		// LTarm is placed at 5 on the first axis, the trunk's half-width (the trunk spans -5 to
		// 5), and at 10 on the third axis, halfway along the 20-long segment. RTarm uses -5 for
		// the other side.
		PartDefinition LTarm = bodyMEM6.m_171599_("LTarm",
				CubeListBuilder.m_171558_().m_171514_(120, 90).m_171488_(0.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, -1.0F, 10.0F, 0.0F, -0.1745F, 0.3927F));

		// Each child down the arm is placed at 10 on the first axis, the end of its parent's
		// 10-long bar, so the limb extends outward link by link. The forearm adds a 3-unit cube at
		// 7..10, grown by 0.5 so it wraps the bar's end, and a flat 9 by 9 plane at 8.5 inside
		// that cube.
		PartDefinition LTforearm = LTarm.m_171599_("LTforearm",
				CubeListBuilder.m_171558_().m_171514_(153, 104).m_171488_(0.0F, -1.5F, -1.5F, 10.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171514_(142, 108)
						.m_171488_(7.0F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.5F)).m_171514_(122, 110)
						.m_171488_(8.5F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.9599F, 0.0F, 0.4363F));

		// The hand's box is 4 long on the first axis. The outer fingers, LTfinger5 and LTfinger7,
		// sit at its tip (4), at -1.5 and 1.5 on the third axis, with middle angles 0.2618 and
		// -0.2618. LTfinger1 and LTfinger3 sit near the base (1), at -2.5 and 2.5, the two faces
		// of the hand's 5-deep box.
		PartDefinition LThand = LTforearm.m_171599_("LThand",
				CubeListBuilder.m_171558_().m_171514_(156, 94).m_171488_(0.0F, -1.0F, -2.5F, 4.0F, 2.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// First finger links use a 0.01 deformation and second links use 0, so where the two links
		// meet, their faces do not coincide exactly.
		PartDefinition LTfinger5 = LThand.m_171599_("LTfinger5",
				CubeListBuilder.m_171558_().m_171514_(145, 118).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		// Each second outer-finger link sits at 3, the end of its parent's 3-long box, and bends
		// by 0.5236 on its last angle. It adds a flat 3 by 2 tip that starts at 3, beyond its own
		// box.
		PartDefinition LTfinger6 = LTfinger5.m_171599_("LTfinger6", CubeListBuilder.m_171558_()
				.m_171514_(145, 118).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(146, 124).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition LTfinger7 = LThand.m_171599_("LTfinger7",
				CubeListBuilder.m_171558_().m_171514_(145, 118).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition LTfinger8 = LTfinger7.m_171599_("LTfinger8", CubeListBuilder.m_171558_()
				.m_171514_(145, 118).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(153, 124).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		// The side fingers run along the third axis instead. LTfinger1's box spans -3..0 and
		// LTfinger3's spans 0..3, and their first angles of 0.2618 and -0.2618 splay them apart.
		PartDefinition LTfinger1 = LThand.m_171599_("LTfinger1",
				CubeListBuilder.m_171558_().m_171514_(136, 101).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		// Placed at -3, the far end of LTfinger1's box. Its flat tip spans -6 to -3, continuing
		// the finger in the same direction.
		PartDefinition LTfinger2 = LTfinger1.m_171599_("LTfinger2", CubeListBuilder.m_171558_()
				.m_171514_(136, 101).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(121, 101).m_171488_(0.0F, 0.0F, -6.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition LTfinger3 = LThand.m_171599_("LTfinger3",
				CubeListBuilder.m_171558_().m_171514_(136, 101).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		// Mirror of LTfinger2: placed at +3, with its flat tip spanning 3 to 6.
		PartDefinition LTfinger4 = LTfinger3.m_171599_("LTfinger4", CubeListBuilder.m_171558_()
				.m_171514_(136, 101).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(128, 101).m_171488_(0.0F, 0.0F, 3.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// The right arm builds its boxes leftward from the pivot (starting at -10 and running 10),
		// so each child is placed at -10 instead of 10. Only the right-side limbs wrap their first
		// box between m_171480_() and m_171555_(false). In RTarmforearm, the two boxes chained
		// after that pair fall outside it.
		PartDefinition RTarm = bodyMEM6.m_171599_("RTarm",
				CubeListBuilder.m_171558_()
						.m_171514_(121, 44).m_171480_().m_171488_(-10.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(-5.0F, -1.0F, 10.0F, 0.0436F, 0.0F, -0.6545F));

		// Unlike LTforearm, the 0.5-grown cube starts at -10 and the plane at -8.5, which places
		// both at the outer end of the leftward bar.
		PartDefinition RTarmforearm = RTarm.m_171599_("RTarmforearm",
				CubeListBuilder.m_171558_()
						.m_171514_(154, 58).m_171480_().m_171488_(-10.0F, -1.5F, -1.5F, 10.0F, 3.0F, 3.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false).m_171514_(143, 62)
						.m_171488_(-10.0F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.5F)).m_171514_(123, 64)
						.m_171488_(-8.5F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 1.2013F, 0.3272F, -0.7347F));

		// RThand keeps the left hand's box, which extends toward positive values. It is turned by
		// a first angle of 3.1416 and a last angle of 2.7925, where LThand uses 0 and 0.3491.
		PartDefinition RThand = RTarmforearm.m_171599_("RThand",
				CubeListBuilder.m_171558_().m_171514_(157, 48).m_171488_(0.0F, -1.0F, -2.5F, 4.0F, 2.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 2.7925F));

		// RTfinger1 to RTfinger4 repeat the offsets and boxes of LTfinger5 to LTfinger8, and
		// RTfinger5 to RTfinger8 repeat LTfinger1 to LTfinger4. Finger numbers therefore do not
		// line up between the two sides; only the m_171514_ pairs differ.
		PartDefinition RTfinger1 = RThand.m_171599_("RTfinger1",
				CubeListBuilder.m_171558_().m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		PartDefinition RTfinger2 = RTfinger1.m_171599_("RTfinger2", CubeListBuilder.m_171558_()
				.m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(147, 78).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger3 = RThand.m_171599_("RTfinger3",
				CubeListBuilder.m_171558_().m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition RTfinger4 = RTfinger3.m_171599_("RTfinger4", CubeListBuilder.m_171558_()
				.m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(154, 78).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger5 = RThand.m_171599_("RTfinger5",
				CubeListBuilder.m_171558_().m_171514_(137, 55).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger6 = RTfinger5.m_171599_("RTfinger6", CubeListBuilder.m_171558_()
				.m_171514_(137, 55).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 55).m_171488_(0.0F, 0.0F, -6.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition RTfinger7 = RThand.m_171599_("RTfinger7",
				CubeListBuilder.m_171558_().m_171514_(137, 55).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger8 = RTfinger7.m_171599_("RTfinger8", CubeListBuilder.m_171558_()
				.m_171514_(137, 55).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(129, 55).m_171488_(0.0F, 0.0F, 3.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// bodyMEM7 continues the chain from bodyMEM6. The two arms are its siblings, not part of
		// the chain.
		PartDefinition bodyMEM7 = bodyMEM6.m_171599_("bodyMEM7",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.5253F, 0.0756F, 0.0437F));

		PartDefinition bodyMEM8 = bodyMEM7.m_171599_("bodyMEM8",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.3657F, -0.8042F, -0.1446F));

		PartDefinition bodyMEM9 = bodyMEM8.m_171599_("bodyMEM9",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.01F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.0F, -1.3526F, 0.0F));

		PartDefinition bodyMEM10 = bodyMEM9.m_171599_("bodyMEM10",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.0F, -0.5672F, 0.0F));

		PartDefinition bodyMEM11 = bodyMEM10.m_171599_("bodyMEM11",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.0F, 0.0436F, 0.0F));

		PartDefinition bodyMEM12 = bodyMEM11.m_171599_("bodyMEM12",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.9362F, 0.0436F, -0.8412F));

		PartDefinition bodyMEM13 = bodyMEM12.m_171599_("bodyMEM13",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.8959F, 0.1945F, -0.237F));

		// The hind limbs on bodyMEM13 copy the arm structure. RTleg, RTthigh and RTfoot use the
		// same boxes, m_171514_ pairs and offsets as RTarm, RTarmforearm and RThand, and only the
		// leg and thigh angles differ. RTfinger9 to RTfinger16 repeat RTfinger1 to RTfinger8
		// exactly.
		PartDefinition RTleg = bodyMEM13.m_171599_("RTleg",
				CubeListBuilder.m_171558_()
						.m_171514_(121, 44).m_171480_().m_171488_(-10.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(-5.0F, -1.0F, 10.0F, 0.0F, 0.0F, 0.4363F));

		PartDefinition RTthigh = RTleg.m_171599_("RTthigh",
				CubeListBuilder.m_171558_()
						.m_171514_(154, 58).m_171480_().m_171488_(-10.0F, -1.5F, -1.5F, 10.0F, 3.0F, 3.0F,
								new CubeDeformation(0.0F))
						.m_171555_(false).m_171514_(143, 62)
						.m_171488_(-10.0F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.5F)).m_171514_(123, 64)
						.m_171488_(-8.5F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.8727F));

		PartDefinition RTfoot = RTthigh.m_171599_("RTfoot",
				CubeListBuilder.m_171558_().m_171514_(157, 48).m_171488_(0.0F, -1.0F, -2.5F, 4.0F, 2.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-10.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 2.7925F));

		PartDefinition RTfinger9 = RTfoot.m_171599_("RTfinger9",
				CubeListBuilder.m_171558_().m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		PartDefinition RTfinger10 = RTfinger9.m_171599_("RTfinger10", CubeListBuilder.m_171558_()
				.m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(147, 78).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger11 = RTfoot.m_171599_("RTfinger11",
				CubeListBuilder.m_171558_().m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition RTfinger12 = RTfinger11.m_171599_("RTfinger12", CubeListBuilder.m_171558_()
				.m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(154, 78).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition RTfinger13 = RTfoot.m_171599_("RTfinger13",
				CubeListBuilder.m_171558_().m_171514_(137, 55).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger14 = RTfinger13.m_171599_("RTfinger14", CubeListBuilder.m_171558_()
				.m_171514_(137, 55).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 55).m_171488_(0.0F, 0.0F, -6.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition RTfinger15 = RTfoot.m_171599_("RTfinger15",
				CubeListBuilder.m_171558_().m_171514_(137, 55).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition RTfinger16 = RTfinger15.m_171599_("RTfinger16", CubeListBuilder.m_171558_()
				.m_171514_(137, 55).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(129, 55).m_171488_(0.0F, 0.0F, 3.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// The left leg takes its m_171514_ pairs from the right-side limb parts: (121, 44), (154,
		// 58), (143, 62), (123, 64) and (157, 48). Its box positions follow the left arm's
		// rightward layout, starting at 0 and running to 10.
		PartDefinition LTleg = bodyMEM13.m_171599_("LTleg",
				CubeListBuilder.m_171558_().m_171514_(121, 44).m_171488_(0.0F, -2.0F, -2.0F, 10.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, -1.0F, 10.0F, 0.0F, 0.0F, 0.829F));

		// LTthigh matches LTforearm's layout: a bar from 0 to 10, a 0.5-grown cube at 7..10 and a
		// plane at 8.5. Only its last angle, 0.4363, is set.
		PartDefinition LTthigh = LTleg.m_171599_("LTthigh",
				CubeListBuilder.m_171558_().m_171514_(154, 58).m_171488_(0.0F, -1.5F, -1.5F, 10.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)).m_171514_(143, 62)
						.m_171488_(7.0F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.5F)).m_171514_(123, 64)
						.m_171488_(8.5F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// LTfoot uses LThand's pose (last angle 0.3491, no 3.1416 turn), while RTfoot copies
		// RThand's 3.1416 and 2.7925.
		PartDefinition LTfoot = LTthigh.m_171599_("LTfoot",
				CubeListBuilder.m_171558_().m_171514_(157, 48).m_171488_(0.0F, -1.0F, -2.5F, 4.0F, 2.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3491F));

		// LTfinger9 to LTfinger16 repeat the right foot's finger boxes, pairs and offsets.
		// LTfoot's box matches the hands' 4 by 2 by 5 box, so the same tip and side placements
		// fit.
		PartDefinition LTfinger9 = LTfoot.m_171599_("LTfinger9",
				CubeListBuilder.m_171558_().m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, -1.5F, 0.0F, 0.2618F, 0.0F));

		PartDefinition LTfinger10 = LTfinger9.m_171599_("LTfinger10", CubeListBuilder.m_171558_()
				.m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(147, 78).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition LTfinger11 = LTfoot.m_171599_("LTfinger11",
				CubeListBuilder.m_171558_().m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(4.0F, -1.0F, 1.5F, 0.0F, -0.2618F, 0.0F));

		PartDefinition LTfinger12 = LTfinger11.m_171599_("LTfinger12", CubeListBuilder.m_171558_()
				.m_171514_(146, 72).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(154, 78).m_171488_(3.0F, 0.0F, 0.0F, 3.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5236F));

		PartDefinition LTfinger13 = LTfoot.m_171599_("LTfinger13",
				CubeListBuilder.m_171558_().m_171514_(137, 55).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, -2.5F, 0.2618F, 0.0F, 0.0F));

		PartDefinition LTfinger14 = LTfinger13.m_171599_("LTfinger14", CubeListBuilder.m_171558_()
				.m_171514_(137, 55).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(122, 55).m_171488_(0.0F, 0.0F, -6.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, -3.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition LTfinger15 = LTfoot.m_171599_("LTfinger15",
				CubeListBuilder.m_171558_().m_171514_(137, 55).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F,
						new CubeDeformation(0.01F)),
				PartPose.m_171423_(1.0F, -1.0F, 2.5F, -0.2618F, 0.0F, 0.0F));

		PartDefinition LTfinger16 = LTfinger15.m_171599_("LTfinger16", CubeListBuilder.m_171558_()
				.m_171514_(137, 55).m_171488_(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(129, 55).m_171488_(0.0F, 0.0F, 3.0F, 0.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 3.0F, -0.5236F, 0.0F, 0.0F));

		// bodyMEM14 continues from bodyMEM13 as a sibling of the two legs. This segment and the
		// next bend only by their first angle, -0.6981 and -0.9599.
		PartDefinition bodyMEM14 = bodyMEM13.m_171599_("bodyMEM14",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.01F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.6981F, 0.0F, 0.0F));

		PartDefinition bodyMEM15 = bodyMEM14.m_171599_("bodyMEM15",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 42)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.9599F, 0.0F, 0.0F));

		// bodyMEM16 returns to setting all three angles, bending the tail sideways as well as
		// down.
		PartDefinition bodyMEM16 = bodyMEM15.m_171599_("bodyMEM16",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, 0.0F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(0.0F)).m_171514_(188, 9)
						.m_171488_(0.0F, -13.0F, 0.0F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, 0.1252F, -0.8947F, -0.3738F));

		// The tail taper starts here. The trunk is shifted back by 0.5 and shrunk with a -0.5
		// deformation, and the fin starts at -12 instead of -13. bodyMEM18 goes further, with a
		// -1.0 deformation.
		PartDefinition bodyMEM17 = bodyMEM16.m_171599_("bodyMEM17",
				CubeListBuilder.m_171558_().m_171514_(115, 11).m_171488_(-5.0F, -4.0F, -0.5F, 10.0F, 9.0F, 20.0F,
						new CubeDeformation(-0.5F)).m_171514_(188, 42)
						.m_171488_(0.0F, -12.0F, -1.5F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 20.0F, -0.3927F, 0.48F, 0.0F));

		// The last segment is placed at 19 rather than 20, and its trunk starts at -1.5. Its extra
		// 40 by 40 flat plane spans -20 to 20 on the first axis and -3.5 to 36.5 on the third,
		// four times the trunk's 10-unit width.
		PartDefinition bodyMEM18 = bodyMEM17.m_171599_("bodyMEM18",
				CubeListBuilder.m_171558_()
						.m_171514_(115, 11).m_171488_(-5.0F, -4.0F, -1.5F, 10.0F, 9.0F, 20.0F, new CubeDeformation(-1.0F))
						.m_171514_(7, 135).m_171488_(-20.0F, 1.0F, -3.5F, 40.0F, 0.0F, 40.0F, new CubeDeformation(0.0F))
						.m_171514_(188, 9).m_171488_(0.0F, -11.0F, -1.5F, 0.0F, 9.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 19.0F, 0.0F, 0.3927F, 0.0F));

		// Bundles the finished mesh with the two values 256. Every m_171514_ pair used above is
		// below 256 in both coordinates.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Draws the whole model by giving both roots the same pose stack, buffer, light, overlay and
	 * colour values. Every nested part is drawn through its root.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Adding a third root-level part in createBodyLayer needs a field, a lookup in the
		// constructor and a call here, or that part is never drawn.
		bodyMEM1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Only the head is posed here. The body, arms and legs keep the angles fixed in
	 * createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Dividing by 57.295776, the number of degrees in a radian, converts degrees to radians. A
		// netHeadYaw of 90 gives about 1.5708, and -45 gives about -0.7854.
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		// Same conversion for headPitch: 10 degrees gives about 0.1745, and -30 gives about
		// -0.5236.
		this.head.f_104203_ = headPitch / 57.295776F;
	}
}
