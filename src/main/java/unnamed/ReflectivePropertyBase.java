package unnamed;

/**
 * The accessors delegate to the object from getReflected. It must implement PropertyAccessor, or
 * the casts throw ClassCastException.
 */
public abstract class ReflectivePropertyBase extends BaseRequest implements PropertyAccessor {


    /**
     * Constructs a property implementation that is bound to no receiver.
     */
    public ReflectivePropertyBase() {
    }

    @Override protected Reflected computeReflected() {
        return Reflection.reflect(this);
    }

    @SinceVersion(version = "1.1")
    @Override public Object apply(Object receiver) {
        return ((PropertyAccessor) getReflected()).apply(receiver);
    }

    @Override public Object invoke(Object receiver) {
        // invoke forwards to get, so both return the same value.
        return get(receiver);
    }

    /**
     * Constructs a property implementation that is bound to a specific receiver object.
     */
    @SinceVersion(version = "1.1")
    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    @Override public ReadableProperty.Getter getGetter() {
        return ((PropertyAccessor) getReflected()).getGetter();
    }

    @Override public PropertyAccessor.Setter getSetter() {
        return ((PropertyAccessor) getReflected()).getSetter();
    }
}
