// Stand-in for Forge's ModConfig: a mod's config spec, the file it is kept in and when it is loaded.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
		this.type = type;
		this.spec = spec;
		this.fileName = fileName;
		ConfigTracker.INSTANCE.trackConfig(this);
	}

	public Type getType() {
		return type;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return fileName;
	}

	/** COMMON configs load from the config folder before common setup. */
	public enum Type {
		COMMON
	}
}
