package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashMap;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty LinkedHashMap for a map whose keys are not strings.
 */
class NonStringKeyMapSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    NonStringKeyMapSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }
}
