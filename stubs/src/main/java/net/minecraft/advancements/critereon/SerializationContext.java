// Stand-in for Minecraft's SerializationContext: the context an advancement criterion is written to JSON in.
package net.minecraft.advancements.critereon;

public class SerializationContext {
}
