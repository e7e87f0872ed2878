// Stand-in for Minecraft's Vec3Argument: three coordinates, each absolute or relative to the source (~); whole
// absolute x and z are taken at the middle of their block.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
	public static Vec3Argument m_120841_() {
		return new Vec3Argument();
	}

	public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
		Coordinates coordinates = context.getArgument(name, Coordinates.class);
		Vec3 source = context.getSource().m_81371_();
		return new Vec3(coordinates.x.resolve(source.f_82479_), coordinates.y.resolve(source.f_82480_), coordinates.z.resolve(source.f_82481_));
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		Coordinate x = Coordinate.parse(reader, true);
		reader.expect(' ');
		Coordinate y = Coordinate.parse(reader, false);
		reader.expect(' ');
		Coordinate z = Coordinate.parse(reader, true);
		return new Coordinates(x, y, z);
	}

	public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
	}

	private record Coordinate(boolean relative, double value) {
		static Coordinate parse(StringReader reader, boolean centerWhole) throws CommandSyntaxException {
			// Only absolute and ~ forms are read; Minecraft also accepts local ^ coordinates,
			// which this stub does not read.
			boolean relative = reader.canRead() && reader.peek() == '~';
			if (relative)
				reader.skip();
			if (relative && (!reader.canRead() || reader.peek() == ' '))
				return new Coordinate(true, 0.0D);
			int start = reader.getCursor();
			double value = reader.readDouble();
			boolean whole = !reader.getString().substring(start, reader.getCursor()).contains(".");
			return new Coordinate(relative, !relative && centerWhole && whole ? value + 0.5D : value);
		}

		double resolve(double source) {
			return relative ? source + value : value;
		}
	}
}
