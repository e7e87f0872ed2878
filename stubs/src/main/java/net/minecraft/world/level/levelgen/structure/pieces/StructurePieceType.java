// Stand-in for Minecraft's StructurePieceType: the kind of a structure piece, by which a saved piece is loaded again.
package net.minecraft.world.level.levelgen.structure.pieces;

public interface StructurePieceType {
}
