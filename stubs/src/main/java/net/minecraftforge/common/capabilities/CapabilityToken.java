// Stand-in for Forge's CapabilityToken: subclassed anonymously so that its type argument names the capability's type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	/** The name of the type argument the anonymous subclass gives. */
	String getType() {
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return (type instanceof ParameterizedType parameterized ? parameterized.getRawType() : type).getTypeName().replace('$', '.');
	}
}
