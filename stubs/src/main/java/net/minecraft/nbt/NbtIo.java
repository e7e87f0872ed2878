// Stand-in for Minecraft's NbtIo: reads gzipped NBT data (the format of structure templates) into tags, and writes and
// reads a compound in the plain NBT format (as a network buffer carries it).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class NbtIo {
	/**
	 * The stream is left open here, while the game's readCompressed closes it after reading.
	 */
	public static CompoundTag readCompressed(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		byte type = data.readByte();
		if (type != 10)
			throw new IOException("Root tag must be a named compound tag");
		data.readUTF();
		return (CompoundTag) readPayload(data, type, 0);
	}

	/** Reads a compound that write wrote. */
	public static CompoundTag read(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type != 10)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (CompoundTag) readPayload(in, type, 0);
	}

	/** Writes the compound as a named root tag with an empty name. */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		writePayload(out, tag);
	}

	private static byte typeOf(Object value) throws IOException {
		if (value instanceof Byte)
			return 1;
		if (value instanceof Short)
			return 2;
		if (value instanceof Integer)
			return 3;
		if (value instanceof Long)
			return 4;
		if (value instanceof Float)
			return 5;
		if (value instanceof Double)
			return 6;
		if (value instanceof byte[])
			return 7;
		if (value instanceof String)
			return 8;
		if (value instanceof ListTag)
			return 9;
		if (value instanceof CompoundTag)
			return 10;
		if (value instanceof int[])
			return 11;
		if (value instanceof long[])
			return 12;
		throw new IOException("Not an NBT value: " + value);
	}

	private static void writePayload(DataOutput out, Object value) throws IOException {
		switch (typeOf(value)) {
		case 1 -> out.writeByte((Byte) value);
		case 2 -> out.writeShort((Short) value);
		case 3 -> out.writeInt((Integer) value);
		case 4 -> out.writeLong((Long) value);
		case 5 -> out.writeFloat((Float) value);
		case 6 -> out.writeDouble((Double) value);
		case 7 -> {
			byte[] bytes = (byte[]) value;
			out.writeInt(bytes.length);
			out.write(bytes);
		}
		case 8 -> out.writeUTF((String) value);
		case 9 -> {
			ListTag list = (ListTag) value;
			out.writeByte(list.elementType);
			out.writeInt(list.size());
			for (Object element : list.values())
				writePayload(out, element);
		}
		case 10 -> {
			for (Map.Entry<String, Object> entry : ((CompoundTag) value).entries().entrySet()) {
				out.writeByte(typeOf(entry.getValue()));
				out.writeUTF(entry.getKey());
				writePayload(out, entry.getValue());
			}
			out.writeByte(0);
		}
		case 11 -> {
			int[] ints = (int[]) value;
			out.writeInt(ints.length);
			for (int i : ints)
				out.writeInt(i);
		}
		default -> {
			long[] longs = (long[]) value;
			out.writeInt(longs.length);
			for (long l : longs)
				out.writeLong(l);
		}
		}
	}

	private static Object readPayload(DataInput in, byte type, int depth) throws IOException {
		// The game throws a RuntimeException with this message rather than an IOException, so a
		// caller that catches only IOException behaves differently here.
		if (depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (type) {
		case 1:
			return in.readByte();
		case 2:
			return in.readShort();
		case 3:
			return in.readInt();
		case 4:
			return in.readLong();
		case 5:
			return in.readFloat();
		case 6:
			return in.readDouble();
		case 7: {
			byte[] bytes = new byte[in.readInt()];
			in.readFully(bytes);
			return bytes;
		}
		case 8:
			return in.readUTF();
		case 9: {
			byte elementType = in.readByte();
			int size = in.readInt();
			if (elementType == 0 && size > 0)
				throw new IOException("Missing type on ListTag");
			List<Object> values = new ArrayList<>(Math.max(size, 0));
			for (int i = 0; i < size; i++)
				values.add(readPayload(in, elementType, depth + 1));
			return new ListTag(elementType, values);
		}
		case 10: {
			CompoundTag tag = new CompoundTag();
			byte entryType;
			while ((entryType = in.readByte()) != 0) {
				String key = in.readUTF();
				tag.put(key, readPayload(in, entryType, depth + 1));
			}
			return tag;
		}
		case 11: {
			int[] ints = new int[in.readInt()];
			for (int i = 0; i < ints.length; i++)
				ints[i] = in.readInt();
			return ints;
		}
		case 12: {
			long[] longs = new long[in.readInt()];
			for (int i = 0; i < longs.length; i++)
				longs[i] = in.readLong();
			return longs;
		}
		default:
			throw new IOException("Invalid tag id: " + type);
		}
	}
}
