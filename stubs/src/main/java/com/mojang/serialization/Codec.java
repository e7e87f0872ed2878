// Stand-in for DataFixerUpper's Codec: how a value is written to and read from data; the stand-in saves no world data, so it is a type.
package com.mojang.serialization;

public interface Codec<A> {
}
