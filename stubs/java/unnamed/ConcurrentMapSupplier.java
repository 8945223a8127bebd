package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty ConcurrentHashMap for a ConcurrentMap.
 */
class ConcurrentMapSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    ConcurrentMapSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap<>();
    }
}
