/*
 * A Thrift FieldValueMetaData that also carries a struct class, so code reading field metadata can
 * tell which TBase type a struct field holds.
 */
package unnamed;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Pairs the type byte passed to the base descriptor with the struct class it describes.
 */
public class StructMetaData extends FieldValueMetaData {
    public final Class<? extends TBase> structClass;

    public StructMetaData(byte type, Class<? extends TBase> structClass) {
        super(type);
        this.structClass = structClass;
    }
}
