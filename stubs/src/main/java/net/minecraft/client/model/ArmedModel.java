// Stand-in for Minecraft's ArmedModel: marks a model with arms that hold items.
package net.minecraft.client.model;

public interface ArmedModel {
}
