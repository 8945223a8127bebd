/*
 * Thrift field metadata carrying its type byte plus nested metadata for a contained value.
 */
package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

public class TypedValue2 extends FieldValueMetaData {
    public final FieldValueMetaData value;

    public TypedValue2 (byte type, FieldValueMetaData value) {
        super(type);
        this.value = value;
    }
}
