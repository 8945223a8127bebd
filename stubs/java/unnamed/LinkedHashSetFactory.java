package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.LinkedHashSet;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty LinkedHashSet for a Set.
 */
class LinkedHashSetFactory implements ObjectConstructor {
    final ConstructorConstructor owner;

    LinkedHashSetFactory(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new LinkedHashSet<>();
    }
}
