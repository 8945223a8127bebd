package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * The accessors delegate to the object from getReflected. It must implement KMutableProperty1, or
 * the casts throw ClassCastException.
 */
public abstract class ReflectivePropertyBase extends PropertyReference implements KMutableProperty1 {


    /**
     * Constructs a property implementation that is bound to no receiver.
     */
    public ReflectivePropertyBase() {
    }

    @Override protected KCallable computeReflected() {
        return Reflection.reflect(this);
    }

    @SinceKotlin(version = "1.1")
    @Override public Object getDelegate(Object receiver) {
        return ((KMutableProperty1) getReflected()).getDelegate(receiver);
    }

    @Override public Object invoke(Object receiver) {
        // invoke forwards to get, so both return the same value.
        return get(receiver);
    }

    /**
     * Constructs a property implementation that is bound to a specific receiver object.
     */
    @SinceKotlin(version = "1.1")
    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    @Override public KProperty1.Getter getGetter() {
        return ((KMutableProperty1) getReflected()).getGetter();
    }

    @Override public KMutableProperty1.Setter getSetter() {
        return ((KMutableProperty1) getReflected()).getSetter();
    }
}
