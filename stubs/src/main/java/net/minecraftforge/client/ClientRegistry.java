// Stand-in for Forge's ClientRegistry: adds a key mapping to the client's options.
package net.minecraftforge.client;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;

public class ClientRegistry {
	public static synchronized void registerKeyBinding(KeyMapping key) {
		Options options = Minecraft.m_91087_().options;
		options.keyMappings = Arrays.copyOf(options.keyMappings, options.keyMappings.length + 1);
		options.keyMappings[options.keyMappings.length - 1] = key;
	}
}
