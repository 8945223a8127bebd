package unnamed;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: allocates the raw type without calling a constructor.
 */
class ReflectiveConstructor implements ObjectConstructor {
    final ConstructorConstructor owner;
    final Class rawType;
    final Type type;
    private final UnsafeAllocator unsafeAllocator = UnsafeAllocator.create();

    ReflectiveConstructor(ConstructorConstructor owner, Class rawType, Type type) {
        this.owner = owner;
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return unsafeAllocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException(("Unable to invoke no-args constructor for " + type + ". "
                    + "Registering an InstanceCreator with Gson for this type may fix this problem."), e);
        }
    }
}
