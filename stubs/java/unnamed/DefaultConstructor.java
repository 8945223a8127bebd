package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: calls the type's no-args constructor.
 */
class DefaultConstructor implements ObjectConstructor {
    final ConstructorConstructor owner;
    final Constructor constructor;

    DefaultConstructor(ConstructorConstructor owner, Constructor constructor) {
        this.owner = owner;
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args",
                    e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
