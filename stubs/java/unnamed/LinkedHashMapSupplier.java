package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty LinkedTreeMap for any other Map.
 */
class LinkedHashMapSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    LinkedHashMapSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }
}
