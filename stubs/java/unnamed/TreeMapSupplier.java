package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty TreeMap for a SortedMap.
 */
class TreeMapSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    TreeMapSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new TreeMap<>();
    }
}
