/*
 * Stand-in for the Umeng common SDK's imprint value struct (com.umeng.commonsdk.statistics.proto.ImprintValue),
 * under the name unnamed/Imprint gives it. The served Umeng jar has it only under an obfuscated name, so this is a
 * small Thrift struct of its own on libthrift: a string value, a time stamp and a guid, read and written field by
 * field as Imprint reads and writes its own fields.
 */
package unnamed;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Unlike a Thrift-generated struct, this class does not override equals and hashCode, so two
 * values with the same fields are equal only when they are the same object.
 */
public class PropertyValue implements TBase<PropertyValue, PropertyValue.Fields> {

    private static final TStruct STRUCT_DESC = new TStruct("ImprintValue");
    private static final TField VALUE_FIELD_DESC = new TField("value", TType.STRING, (short) 1);
    private static final TField TS_FIELD_DESC = new TField("ts", TType.I64, (short) 2);
    private static final TField GUID_FIELD_DESC = new TField("guid", TType.STRING, (short) 3);

    public String value;
    public long ts;
    public String guid;
    private boolean tsIsSet;

    public PropertyValue() {
    }

    public PropertyValue(PropertyValue other) {
        this.value = other.value;
        this.ts = other.ts;
        this.tsIsSet = other.tsIsSet;
        this.guid = other.guid;
    }

    public enum Fields implements TFieldIdEnum {
        VALUE((short) 1, "value"), TS((short) 2, "ts"), GUID((short) 3, "guid");

        private final short id;
        private final String name;

        Fields(short id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return id;
        }

        @Override
        public String getFieldName() {
            return name;
        }
    }

    @Override
    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRING) {
                value = in.readString();
            } else if (field.id == 2 && field.type == TType.I64) {
                ts = in.readI64();
                tsIsSet = true;
            } else if (field.id == 3 && field.type == TType.STRING) {
                guid = in.readString();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public void write(TProtocol out) throws TException {
        out.writeStructBegin(STRUCT_DESC);
        if (value != null) {
            out.writeFieldBegin(VALUE_FIELD_DESC);
            out.writeString(value);
            out.writeFieldEnd();
        }
        if (tsIsSet) {
            out.writeFieldBegin(TS_FIELD_DESC);
            out.writeI64(ts);
            out.writeFieldEnd();
        }
        if (guid != null) {
            out.writeFieldBegin(GUID_FIELD_DESC);
            out.writeString(guid);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public Fields fieldForId(int id) {
        for (Fields f : Fields.values()) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    @Override
    public boolean isSet(Fields field) {
        // A null field throws NullPointerException from this switch, whereas a Thrift-generated
        // isSet throws IllegalArgumentException before it switches.
        switch (field) {
            case VALUE:
                return value != null;
            case TS:
                return tsIsSet;
            default:
                return guid != null;
        }
    }

    @Override
    public Object getFieldValue(Fields field) {
        switch (field) {
            case VALUE:
                return value;
            case TS:
                return ts;
            default:
                return guid;
        }
    }

    @Override
    public void setFieldValue(Fields field, Object v) {
        switch (field) {
            case VALUE:
                value = (String) v;
                break;
            case TS:
                tsIsSet = v != null;
                // A null also resets ts to 0, whereas a Thrift-generated struct only clears the
                // set flag and keeps the old number.
                ts = v == null ? 0 : (Long) v;
                break;
            default:
                guid = (String) v;
        }
    }

    @Override
    public PropertyValue deepCopy() {
        return new PropertyValue(this);
    }

    @Override
    public void clear() {
        value = null;
        ts = 0;
        tsIsSet = false;
        guid = null;
    }

    @Override
    public int compareTo(PropertyValue other) {
        for (Fields f : Fields.values()) {
            int c = Boolean.compare(isSet(f), other.isSet(f));
            if (c == 0 && isSet(f)) {
                c = TBaseHelper.compareTo(getFieldValue(f), other.getFieldValue(f));
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ImprintValue(value:" + value + ", ts:" + ts + ", guid:" + guid + ")";
    }
}
