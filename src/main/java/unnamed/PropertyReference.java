/*
 * Abstract base for Kotlin property references: CallableReference holds the shared reference
 * state, KProperty is the implemented interface, and subclasses pick a constructor.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty{

    public PropertyReference(){}

    @SinceKotlin(version = "1.1")
    public PropertyReference(Object receiver) {
        // Hands the receiver to CallableReference; the empty constructor uses its default.
        super(receiver);
    }

}
