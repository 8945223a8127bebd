package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: a new empty ArrayDeque for a Queue.
 */
class QueueSupplier implements ObjectConstructor {
    final ConstructorConstructor owner;

    QueueSupplier(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ArrayDeque<>();
    }
}
