// The start: boots every part through the loader, starts a server with an overworld and one player, ticks it
// 20 times a second and runs each line typed on standard input as a command from that player (permission
// level 4). What the player is sent prints to standard output. The end of input stops it.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class Main {
	private static final String END = new String("end of input");

	public static void main(String[] args) throws InterruptedException {
		MinecraftServer server = ModLoader.startServer();
		ServerPlayer player = server.addPlayer("Player", 4);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread input = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(line);
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add(END);
		});
		input.setDaemon(true);
		input.start();
		long next = System.nanoTime();
		while (true) {
			for (String line; (line = lines.poll()) != null;) {
				if (line == END)
					return;
				if (!line.isBlank())
					server.m_129892_().m_82117_(player.m_20203_(), line);
			}
			server.tickServer();
			next += 50_000_000L;
			long wait = next - System.nanoTime();
			if (wait > 0)
				Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
		}
	}
}
