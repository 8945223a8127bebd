package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty EnumSet of the type's element enum.
 */
class EnumSetSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;
    final Type type;

    EnumSetSupplier(ConstructorConstructor owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }
}
