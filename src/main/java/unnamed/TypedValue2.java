package unnamed;

/**
 * Pairs a type byte for the base with a nested descriptor.
 */
public class TypedValue2 extends BaseDescriptor {
    public final BaseDescriptor value;

    public TypedValue2 (byte type, BaseDescriptor value) {
        super(type);
        this.value = value;
    }
}
