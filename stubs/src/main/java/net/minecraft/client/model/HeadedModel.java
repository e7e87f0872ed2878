// Stand-in for Minecraft's HeadedModel: marks a model with a head.
package net.minecraft.client.model;

public interface HeadedModel {
}
