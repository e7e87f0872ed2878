// Stand-in for Minecraft's FriendlyByteBuf: the buffer a network message is written to and read from.
package net.minecraft.network;

public class FriendlyByteBuf {
}
