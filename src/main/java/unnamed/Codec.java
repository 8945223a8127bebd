package unnamed;

import java.nio.ByteBuffer;

/**
 * Encodes and decodes binary streams of data.
 */
public abstract class Codec {

    /**
     * Protected, so subclasses can read or replace it after construction.
     */
    protected Request delegate;

    /**
     * Subclasses declared outside this class cannot reach this constructor and must use the
     * protected one, which takes a delegate.
     */
    private Codec() {
    }

    public Request getDelegate() {
        return this.delegate;
    }

    /**
     * Returns DefaultCodecScheme unless a subclass overrides it.
     */
    public Class<? extends CodecScheme> getCodecClass(){
        return DefaultCodecScheme.class;
    }

    /**
     * The delegate is stored as given, without a null check.
     */
    protected Codec(Request delegate) {
        super();
        this.delegate = delegate;
    }

    /************************************
    /* Basic Types */

    //Byte
    public abstract void writeByte(byte value) throws JsonException;

    /**
     * Every read and write reports failure as JsonException, the checked exception declared
     * throughout this class.
     */
    public abstract byte readByte() throws JsonException;

    //Short
    public abstract void writeShort(short value) throws JsonException;

    public abstract short readShort() throws JsonException;

    //Integer
    public abstract void writeInt(int value) throws JsonException;

    public abstract int readInt() throws JsonException;

    //Long
    public abstract void writeLong(long value) throws JsonException;

    public abstract long readLong() throws JsonException;

    //Double
    public abstract void writeDouble(double value) throws JsonException;

    public abstract double readDouble() throws JsonException;

    //Boolean
    public abstract void writeBoolean(boolean value) throws JsonException;

    public abstract boolean readBoolean() throws JsonException;

    //String
    public abstract void writeString(String value) throws JsonException;

    public abstract String readString() throws JsonException;

    //Bytes
    public abstract void writeBytes(ByteBuffer buffer) throws JsonException;

    public abstract ByteBuffer readBytes() throws JsonException;

    /************************************
    /* Container Types */

    //Array
    public abstract void writeArray(ArrayAccess array) throws JsonException;

    public abstract ArrayAccess getArrayAccess() throws JsonException;

    //List
    public abstract void writeList(MapAccess map) throws JsonException;

    public abstract MapAccess getMapAccess() throws JsonException;

    //Record
    public abstract void writeRecord(RecordAccess record) throws JsonException;

    public abstract RecordAccess getRecordAccess() throws JsonException;

    //Union
    public abstract void writeUnion(UnionAccess union) throws JsonException;

    public abstract UnionAccess getUnionAccess() throws JsonException;

    //Enum
    public abstract void writeArrayEntry(EnumAccess value) throws JsonException;

    public abstract EnumAccess getEnumAccess() throws JsonException;

    //Fixed
    public abstract void writeFixed(FixedAccess value) throws JsonException;

    public abstract FixedAccess getFixedAccess() throws JsonException;

    /**
     * All methods from here down except flush are abstract, so a subclass must implement each one,
     * even where a no-op would do.
     */
    public abstract void skipNull() throws JsonException;

    public abstract void writeMarker() throws JsonException;

    public abstract void skipMarker() throws JsonException;

    public abstract void clearMarker() throws JsonException;

    public abstract void startBlock() throws JsonException;

    public abstract void endBlock() throws JsonException;

    public abstract void clearBuffer() throws JsonException;

    // Does nothing by default.
    public void flush() {
    }

    public abstract void closeBlock() throws JsonException;

    public abstract void resetState() throws JsonException;

    public abstract void skipItem() throws JsonException;

    public abstract void skipBlock() throws JsonException;

    public abstract void finishWrite() throws JsonException;

    public abstract void abortWrite() throws JsonException;
}
