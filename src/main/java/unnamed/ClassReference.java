package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Pairs a descriptor tag with the ValueSource class it refers to.
 */
public class ClassReference extends FieldValueMetaData {
    public final Class<? extends ValueSource> targetClass;

    public ClassReference (byte tag, Class<? extends ValueSource> targetClass) {
        super(tag);
        this.targetClass = targetClass;
    }
}
