// Stand-in for Minecraft's DeserializationContext: the context an advancement's JSON is read in.
package net.minecraft.advancements.critereon;

public class DeserializationContext {
}
