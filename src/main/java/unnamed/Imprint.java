/*
 * Holds a record of three fields (a map of string keys to PropertyValue structs, an int version
 * and a checksum string) and converts it to and from Thrift protocols. Property and checksum count
 * as set when non-null, while version's set state lives in a bit of issetBitfield. read and write
 * look up the protocol's scheme class in SCHEMES. The standard scheme writes tagged fields and
 * checks after reading that all three are present; the tuple scheme writes the fields by position
 * without ids. All three fields are required, so validate runs before any standard write.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class Imprint implements TBase, Serializable, Cloneable {

    /**
     * Bit index in issetBitfield that records whether version was assigned, since an int field
     * cannot be null to mark "unset".
     */
    private static final int VERSION_ISSET_ID = 0;

    private static final long SERIAL_VERSION = 2846460275012375038L;

    private static final TStruct STRUCT_DESC = new TStruct("Imprint");

    private static final TField VERSION_FIELD_DESC = new TField("version", TType.I32, (short) 2);

    private static final TField CHECKSUM_FIELD_DESC = new TField("checksum", TType.STRING, (short) 3);

    /**
     * Keyed by scheme class. read and write fail if the protocol's scheme is not one of the two
     * registered in the static block.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

    /**
     * Name, requirement and wire type for each field, filled in the static block; every entry is
     * marked REQUIRED.
     */
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Only bit VERSION_ISSET_ID is used; the copy constructor copies it as is and readFromStream
     * resets it to zero before reading.
     */
    private byte issetBitfield = 0;
    public int version;

    /**
     * Null means unset, and validate then rejects the struct.
     */
    public Map<String, PropertyValue> property;

    private static final TField PROPERTY_FIELD_DESC = new TField("property", TType.MAP, (short) 1);
    /**
     * Null means unset; validate requires a non-null value before a standard write.
     */
    public String checksum;

    public int getVersion() {
        return this.version;
    }

    /**
     * Clears only the set bit; the int keeps its value, so getVersion still returns the old number
     * afterwards.
     */
    public void unsetVersion() {
        this.issetBitfield = EncodingUtils.clearBit(this.issetBitfield, VERSION_ISSET_ID);
    }

    public boolean isSetVersion() {
        return EncodingUtils.testBit(this.issetBitfield, VERSION_ISSET_ID);
    }

    /**
     * Both steps are needed for version: the bit marks it unset and the value is zeroed; the other
     * two fields become unset just by being null.
     */
    @Override
    public void clear() {
        this.property = null;
        setVersionIsSet(false);
        this.version = 0;
        this.checksum = null;
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
        return findField(fieldId);
    }

    /**
     * Any field other than PROPERTY or VERSION falls to the checksum branch, and a null argument
     * throws NullPointerException from the enum switch.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((Fields) field) {
            case PROPERTY:
                return isSetProperty();
            case VERSION:
                return isSetVersion();
            default:
                return isSetChecksum();
        }
    }

    /**
     * Version comes back boxed as an Integer even when its bit is clear, holding 0 or the last
     * value assigned.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((Fields) field) {
            case PROPERTY:
                return getProperty();
            case VERSION:
                return getVersion();
            default:
                return getChecksum();
        }
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's type, so a wrong
     * type throws ClassCastException, and a version Integer is unboxed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((Fields) field) {
            case PROPERTY:
                if (value == null) {
                    unsetProperty();
                } else {
                    setProperty((Map<String, PropertyValue>) value);
                }
                break;
            case VERSION:
                if (value == null) {
                    unsetVersion();
                } else {
                    setVersion((Integer) value);
                }
                break;
            default:
                if (value == null) {
                    unsetChecksum();
                } else {
                    setChecksum((String) value);
                }
        }
    }

    /**
     * Field by field in id order: an unset field sorts before a set one, set values compare by value.
     */
    @Override
    public int compareTo(Object obj) {
        Imprint other = (Imprint) obj;
        for (Fields field : Fields.values()) {
            int c = Boolean.compare(isSet(field), other.isSet(field));
            if (c == 0 && isSet(field)) {
                c = TBaseHelper.compareTo(getFieldValue(field), other.getFieldValue(field));
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public String getChecksum() {
        return this.checksum;
    }

    /**
     * A null map reports 0, the same as an empty one.
     */
    public int getPropertySize() {
        Map<String, PropertyValue> map = this.property;
        if (map == null) {
            return 0;
        }
        return map.size();
    }

    public void unsetChecksum() {
        this.checksum = null;
    }

    /**
     * Delegates to copy, which uses the copy constructor, so PropertyValue entries are duplicated
     * rather than shared.
     */
    @Override
    public TBase deepCopy() {
        return copy();
    }

    public Map<String, PropertyValue> getProperty() {
        return this.property;
    }

    public boolean isSetChecksum() {
        return this.checksum != null;
    }

    public void unsetProperty() {
        this.property = null;
    }

    /**
     * Checks property first, then checksum, and reports only the first one missing. Version is not
     * checked here; readStandard tests its bit separately.
     */
    public void validate() throws TException {
        if (this.property == null) {
            throw new TProtocolException("Required field 'property' was not present! Struct: " + toString());
        } else if (this.checksum == null) {
            throw new TProtocolException("Required field 'checksum' was not present! Struct: " + toString());
        }
    }

    /**
     * Version is printed even when unset, and a null map or checksum prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Imprint(");
        sb.append("property:");
        Map<String, PropertyValue> map = this.property;
        if (map == null) {
            sb.append("null");
        } else {
            sb.append(map);
        }
        sb.append(", ");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("checksum:");
        String str = this.checksum;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean isSetProperty() {
        return this.property != null;
    }

    public Imprint copy() {
        return new Imprint(this);
    }

    /**
     * Passing true does nothing, because checksum counts as set exactly when non-null; passing
     * false nulls it.
     */
    public void setChecksumIsSet(boolean value) {
        if (!value) {
            this.checksum = null;
        }
    }

    /**
     * Assigns the value and marks it set, returning this for chained setters.
     */
    public Imprint setVersion(int version) {
        this.version = version;
        setVersionIsSet(true);
        return this;
    }

    /**
     * Version is always marked set, while property and checksum count as set only if the arguments
     * are non-null; the caller's map is kept itself, not copied.
     */
    public Imprint(Map<String, PropertyValue> property, int version, String checksum) {
        this();
        this.property = property;
        this.version = version;
        setVersionIsSet(true);
        this.checksum = checksum;
    }

    /**
     * Creates a HashMap on first use, so a struct with no map gains one; an existing key has its
     * value replaced.
     */
    public void putToProperty(String key, PropertyValue value) {
        if (this.property == null) {
            this.property = new HashMap<>();
        }
        this.property.put(key, value);
    }

    /**
     * Returns null for any id other than 1, 2 or 3.
     */
    public Fields findField(int fieldId) {
        return Fields.findByThriftId(fieldId);
    }

    public void setVersionIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, VERSION_ISSET_ID, value);
    }

    /**
     * A new scheme object is built by the factory on every call, so schemes hold no state between
     * writes.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public Imprint setProperty(Map<String, PropertyValue> property) {
        this.property = property;
        return this;
    }

    /**
     * As with checksum, true is a no-op and false nulls the map.
     */
    public void setPropertyIsSet(boolean value) {
        if (!value) {
            this.property = null;
        }
    }

    public Imprint() {
    }

    /**
     * Copies the bitfield so version's set state carries over, and copies each map entry through
     * the PropertyValue copy constructor. The checksum String is shared, which is harmless because
     * strings are immutable.
     */
    public Imprint(Imprint imprint) {
        this.issetBitfield = imprint.issetBitfield;
        if (imprint.isSetProperty()) {
            Map<String, PropertyValue> hashMap = new HashMap<>();
            for (Map.Entry<String, PropertyValue> entry : imprint.property.entrySet()) {
                String key = entry.getKey();
                PropertyValue value = entry.getValue();
                hashMap.put(key, new PropertyValue(value));
            }
            this.property = hashMap;
        }
        this.version = imprint.version;
        if (imprint.isSetChecksum()) {
            this.checksum = imprint.checksum;
        }
    }

    public Imprint setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Writes through the compact protocol over the object stream, which takes the standard scheme
     * and so validates first. A TException becomes an IOException carrying only its message, not
     * its cause.
     */
    private void writeToStream(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    private void readFromStream(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            // Resetting the bitfield forces version to be present in the stream, or readStandard's
            // STOP check fails.
            this.issetBitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Each constant's Thrift id matches the id in the corresponding TField descriptor, and
     * compareTo walks them in declaration order.
     */
    public enum Fields implements TFieldIdEnum {
        PROPERTY((short) 1, "property"),

        VERSION((short) 2, "version"),

        CHECKSUM((short) 3, "checksum");

        /**
         * Filled once in the enum's static block from each constant's field name, so findByName
         * returns null for any other name.
         */
        private static final Map<String, Fields> byName = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 4 throws instead of returning
         * null.
         */
        public static Fields findByThriftIdOrThrow(int fieldId) {
            Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        /**
         * Maps 1 to PROPERTY, 2 to VERSION and 3 to CHECKSUM; any other id, such as 0 or 4, gives
         * null.
         */
        public static Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return PROPERTY;
            }
            if (fieldId == 2) {
                return VERSION;
            }
            if (fieldId != 3) {
                return null;
            }
            return CHECKSUM;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }
    }

    private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        /**
         * Reads field headers until a STOP field, filling the struct as it goes; fields may arrive
         * in any order, and a later duplicate overwrites an earlier one.
         */
        public void readStandard(TProtocol protocol, Imprint imprint) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type STOP ends the struct. Version must have been read by then, and validate then
                // requires property and checksum.
                if (type == TType.STOP) {
                    protocol.readStructEnd();
                    if (!imprint.isSetVersion()) {
                        throw new TProtocolException("Required field 'version' was not found in serialized data! Struct: " + toString());
                    }
                    imprint.validate();
                    return;
                }
                short id = field.id;
                // An id outside 1 to 3, or a known id with an unexpected wire type, is skipped
                // rather than treated as an error, so unknown fields are tolerated.
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            TypeSkipper.skip(protocol, type);
                        } else if (type == TType.STRING) {
                            imprint.checksum = protocol.readString();
                            imprint.setChecksumIsSet(true);
                        } else {
                            TypeSkipper.skip(protocol, type);
                        }
                    } else if (type == TType.I32) {
                        imprint.version = protocol.readI32();
                        imprint.setVersionIsSet(true);
                    } else {
                        TypeSkipper.skip(protocol, type);
                    }
                } else if (type == TType.MAP) {
                    TMap mapMetaData = protocol.readMapBegin();
                    // Capacity is twice the entry count to avoid rehashing: 10 entries ask for 20,
                    // which HashMap rounds up to 32 with a resize threshold of 24.
                    imprint.property = new HashMap<>(mapMetaData.size * 2);
                    for (int i = 0; i < mapMetaData.size; i++) {
                        String string = protocol.readString();
                        PropertyValue value = new PropertyValue();
                        value.read(protocol);
                        imprint.property.put(string, value);
                    }
                    protocol.readMapEnd();
                    // A no-op kept for symmetry; the non-null map already marks property as set.
                    imprint.setPropertyIsSet(true);
                } else {
                    TypeSkipper.skip(protocol, type);
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * Validation comes first, so a missing property or checksum throws before any bytes are
         * written.
         */
        public void writeStandard(TProtocol protocol, Imprint imprint) throws TException {
            imprint.validate();
            protocol.writeStructBegin(Imprint.STRUCT_DESC);
            if (imprint.property != null) {
                protocol.writeFieldBegin(Imprint.PROPERTY_FIELD_DESC);
                // The map header declares string keys, struct values and the entry count that
                // readStandard uses to size its loop.
                protocol.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, imprint.property.size()));
                for (Map.Entry<String, PropertyValue> entry : imprint.property.entrySet()) {
                    protocol.writeString(entry.getKey());
                    entry.getValue().write(protocol);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            // Version is written unconditionally even if its bit is clear, so an unset version
            // goes out as whatever int it holds.
            protocol.writeFieldBegin(Imprint.VERSION_FIELD_DESC);
            protocol.writeI32(imprint.version);
            protocol.writeFieldEnd();
            if (imprint.checksum != null) {
                protocol.writeFieldBegin(Imprint.CHECKSUM_FIELD_DESC);
                protocol.writeString(imprint.checksum);
                protocol.writeFieldEnd();
            }
            // The STOP marker is what ends readStandard's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            writeStandard(protocol, (Imprint) struct);
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            readStandard(protocol, (Imprint) struct);
        }
    }

    /**
     * Returns a fresh StandardScheme on each request.
     */
    private static class StandardSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public StandardScheme newScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Writes the map size, the entries, version and checksum by position with no field ids or STOP
     * marker, so reading must follow exactly the same order. Neither direction calls validate.
     */
    private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<Imprint> {
        @Override
        public void write(TProtocol protocol, Imprint imprint) throws TException {
            // TTupleProtocol is a subclass of TCompactProtocol, so the cast narrows to the tuple
            // protocol while the variable keeps the wider type.
            TCompactProtocol tupleProtocol = (TTupleProtocol) protocol;
            tupleProtocol.writeI32(imprint.property.size());
            for (Map.Entry<String, PropertyValue> entry : imprint.property.entrySet()) {
                tupleProtocol.writeString(entry.getKey());
                entry.getValue().write(tupleProtocol);
            }
            tupleProtocol.writeI32(imprint.version);
            tupleProtocol.writeString(imprint.checksum);
        }

        @Override
        public void read(TProtocol protocol, Imprint imprint) throws TException {
            TCompactProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The size is read as a plain i32 and wrapped in a TMap only to hold the entry count;
            // no map header exists in tuple encoding.
            TMap mapMetaData = new TMap(TType.STRING, TType.STRUCT, tupleProtocol.readI32());
            imprint.property = new HashMap<>(mapMetaData.size * 2);
            for (int i = 0; i < mapMetaData.size; i++) {
                String string = tupleProtocol.readString();
                PropertyValue value = new PropertyValue();
                value.read(tupleProtocol);
                imprint.property.put(string, value);
            }
            imprint.setPropertyIsSet(true);
            imprint.version = tupleProtocol.readI32();
            imprint.setVersionIsSet(true);
            imprint.checksum = tupleProtocol.readString();
            imprint.setChecksumIsSet(true);
        }
    }

    private static class TupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public TupleScheme newScheme() {
            return new TupleScheme();
        }
    }

    static {
        // Keys are the scheme classes that protocol.getScheme() returns, which read and write use
        // to pick a factory.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Field metadata, registered globally with FieldMetaData. The map is made unmodifiable so
        // callers cannot alter it.
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.PROPERTY, new FieldMetaData("property", TFieldRequirementType.REQUIRED, new MapMetaData(TType.MAP, new FieldValueMetaData(TType.STRING), new StructMetaData(TType.STRUCT, PropertyValue.class))));
        enumMap.put(Fields.VERSION, new FieldMetaData("version", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I32)));
        enumMap.put(Fields.CHECKSUM, new FieldMetaData("checksum", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(Imprint.class, metaDataMap);
    }
}
