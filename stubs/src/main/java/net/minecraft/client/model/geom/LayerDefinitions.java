// Stand-in for Minecraft's LayerDefinitions: the vanilla model layers, baked with the ones mods register (the player's body, a
// humanoid, and its armour: grown by half a pixel inside, a whole pixel outside).
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class LayerDefinitions {
	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		return Map.of(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64),
				ModelLayers.f_171164_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32),
				ModelLayers.f_171165_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32));
	}
}
