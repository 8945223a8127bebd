package unnamed;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Pairs the byte passed to the base descriptor with a converter class.
 */
public class ConverterSpec extends FieldValueMetaData {
    public final Class<? extends TBase> converterClass;

    public ConverterSpec(byte b, Class<? extends TBase> cls) {
        super(b);
        this.converterClass = cls;
    }
}
