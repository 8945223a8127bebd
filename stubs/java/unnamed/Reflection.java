package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

/**
 * Stand-in for kotlin.jvm.internal.Reflection's property lookup as ReflectivePropertyBase uses it
 * (the real one takes only the standard library's own reference classes): without kotlin-reflect,
 * as here, the reflected callable is the reference itself.
 */
final class Reflection {
    private Reflection() {
    }

    static KCallable reflect(CallableReference reference) {
        return reference;
    }
}
