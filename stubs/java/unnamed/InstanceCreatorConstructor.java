package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Stand-in for an anonymous ObjectConstructor of Gson's ConstructorConstructor: asks the InstanceCreator registered for the exact type
 * or for its raw type.
 */
class InstanceCreatorConstructor implements ObjectConstructor {
    final ConstructorConstructor owner;
    final InstanceCreator creator;
    final Type type;

    InstanceCreatorConstructor(ConstructorConstructor owner, InstanceCreator creator, Type type) {
        this.owner = owner;
        this.creator = creator;
        this.type = type;
    }

    @Override
    public Object construct() {
        return creator.createInstance(type);
    }
}
