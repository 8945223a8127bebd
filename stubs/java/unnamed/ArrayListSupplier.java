package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty ArrayList for any other Collection.
 */
class ArrayListSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    ArrayListSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ArrayList<>();
    }
}
