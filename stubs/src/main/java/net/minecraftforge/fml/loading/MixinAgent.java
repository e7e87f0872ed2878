// Stand-in for Forge's mixin launch (ModLauncher's Mixin launch plugin), as a Java agent: before any class of the game
// loads, it starts the real Mixin library, adds the configs every part names in its jar manifest's MixinConfigs, moves
// Mixin to its DEFAULT phase (client mixins included, as both sides run in this process), and from then on passes
// each class through Mixin's transformer as it loads. Run with -javaagent:<the stubs jar>. main(args) is the launcher:
// it starts the main class args[0] in a new JVM that has this agent, the launcher's classpath and its standard streams.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
	private static final String MIXIN_CONFIGS = "MixinConfigs";
	private static final List<String> MIXIN_PACKAGES = new ArrayList<>();

	private final IMixinTransformer transformer;

	private MixinAgent(IMixinTransformer transformer) {
		this.transformer = transformer;
	}

	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException, IOException {
		MixinBootstrap.init();
		for (Phase phase : List.of(Phase.PREINIT, Phase.INIT, Phase.DEFAULT))
			MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
		for (String config : mixinConfigs(ClassLoader.getSystemClassLoader()))
			Mixins.addConfiguration(config);
		for (Config config : Mixins.getConfigs())
			MIXIN_PACKAGES.add(config.getConfig().getMixinPackage());
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, Phase.INIT);
		gotoPhase.invoke(null, Phase.DEFAULT);
		instrumentation.addTransformer(new MixinAgent(FMLMixinService.transformer()));
	}

	/** Runs the main class args[0] with the arguments after it in a new JVM that has this agent. */
	public static void main(String[] args) throws IOException, InterruptedException, URISyntaxException {
		Path agent = Path.of(MixinAgent.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		if (!agent.toString().endsWith(".jar"))
			throw new IllegalStateException("The agent must run from the stubs jar, not from " + agent);
		String classpath = MixinAgent.class.getClassLoader() instanceof URLClassLoader loader
				? Arrays.stream(loader.getURLs()).map(MixinAgent::path).collect(Collectors.joining(File.pathSeparator))
				: System.getProperty("java.class.path");
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-javaagent:" + agent, "-classpath", classpath));
		command.addAll(List.of(args));
		int exit = new ProcessBuilder(command).inheritIO().start().waitFor();
		if (exit != 0)
			System.exit(exit);
	}

	private static String path(URL url) {
		try {
			return Path.of(url.toURI()).toString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(url.toString(), e);
		}
	}

	/** Whether the class is a mixin of a config added: Mixin applies it to its target, and it never loads as a class. */
	public static boolean isMixin(String className) {
		return MIXIN_PACKAGES.stream().anyMatch(className::startsWith);
	}

	/** The configs named by the MixinConfigs entry of every manifest on the classpath, jar or class folder. */
	private static List<String> mixinConfigs(ClassLoader loader) throws IOException {
		List<String> configs = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
			try (InputStream in = url.openStream()) {
				String names = new Manifest(in).getMainAttributes().getValue(MIXIN_CONFIGS);
				if (names != null)
					for (String name : names.split(","))
						if (!name.isBlank() && !configs.contains(name.trim()))
							configs.add(name.trim());
			}
		}
		return configs;
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || name == null || redefined != null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/asm/"))
			return null;
		try {
			byte[] mixed = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
			return mixed == bytes ? null : mixed;
		} catch (Throwable t) {
			// The JVM would drop this silently and load the class unmixed.
			System.err.println("Mixin failed on " + name.replace('/', '.') + "; it loads without its mixins");
			t.printStackTrace();
			return null;
		}
	}
}
