package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty ConcurrentSkipListMap for a ConcurrentNavigableMap.
 */
class ConcurrentNavigableMapSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    ConcurrentNavigableMapSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }
}
