/*
 * Thrift field metadata for an enum field: the type tag goes to FieldValueMetaData, and the enum's
 * class is kept in enumClass.
 */
package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Pairs a descriptor tag with the TEnum class it refers to.
 */
public class EnumMetaData extends FieldValueMetaData {
    public final Class<? extends TEnum> enumClass;

    public EnumMetaData (byte tag, Class<? extends TEnum> enumClass) {
        super(tag);
        this.enumClass = enumClass;
    }
}
