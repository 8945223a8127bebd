/*
 * Sets the contract for a protocol that turns values into bytes on a TTransport and back: the
 * delegate holds that transport, and subclasses implement every read and write. Writes and reads
 * come in pairs per type, from bytes and numbers to strings and ByteBuffers, plus begin calls for
 * fields, lists, maps, sets, messages and structs that take or return the Thrift header objects.
 * The marker, block, buffer and write-finishing methods have no body here, so what they do is
 * wholly up to the subclass. getScheme tells serialization code which IScheme class to pair with
 * this protocol.
 */
package unnamed;

import java.nio.ByteBuffer;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.transport.TTransport;

/**
 * Encodes and decodes binary streams of data.
 */
public abstract class TProtocol {

    /**
     * Protected, so subclasses can read or replace it after construction.
     */
    protected TTransport delegate;

    /**
     * Subclasses declared outside this class cannot reach this constructor and must use the
     * protected one, which takes a delegate.
     */
    private TProtocol() {
    }

    /**
     * Returns the current transport, which a subclass may have replaced since construction; it may
     * be null, since the constructor stores whatever it is given.
     */
    public TTransport getDelegate() {
        return this.delegate;
    }

    /**
     * Returns StandardScheme unless a subclass overrides it.
     */
    public Class<? extends IScheme> getScheme(){
        // The class, not an instance, is returned; whoever uses it has to create the scheme.
        return StandardScheme.class;
    }

    /**
     * The delegate is stored as given, without a null check.
     */
    protected TProtocol(TTransport delegate) {
        // Only Object's constructor runs here; the private no-argument constructor is not chained
        // to.
        super();
        this.delegate = delegate;
    }

    /************************************
    /* Basic Types */

    //Byte
    public abstract void writeByte(byte value) throws TException;

    /**
     * Every read and write reports failure as TException, the checked exception declared
     * throughout this class.
     */
    public abstract byte readByte() throws TException;

    //Short
    public abstract void writeShort(short value) throws TException;

    public abstract short readShort() throws TException;

    //Integer
    public abstract void writeInt(int value) throws TException;

    public abstract int readInt() throws TException;

    //Long
    public abstract void writeLong(long value) throws TException;

    public abstract long readLong() throws TException;

    //Double
    public abstract void writeDouble(double value) throws TException;

    public abstract double readDouble() throws TException;

    //Boolean
    public abstract void writeBoolean(boolean value) throws TException;

    public abstract boolean readBoolean() throws TException;

    //String
    public abstract void writeString(String value) throws TException;

    public abstract String readString() throws TException;

    //Bytes
    public abstract void writeBytes(ByteBuffer buffer) throws TException;

    /**
     * The returned buffer holds the bytes just read; whether it shares memory with the transport
     * is up to the subclass.
     */
    public abstract ByteBuffer readBytes() throws TException;

    /************************************
    /* Container Types */

    //Field
    public abstract void writeFieldBegin(TField field) throws TException;

    /**
     * The returned TField carries the next field's type and id, which the caller dispatches on.
     */
    public abstract TField readFieldBegin() throws TException;

    //List
    public abstract void writeListBegin(TList list) throws TException;

    /**
     * The returned TList gives the element type and size, telling the caller how many element
     * reads follow.
     */
    public abstract TList readListBegin() throws TException;

    //Map
    public abstract void writeMapBegin(TMap map) throws TException;

    public abstract TMap readMapBegin() throws TException;

    //Message
    public abstract void writeMessageBegin(TMessage message) throws TException;

    public abstract TMessage readMessageBegin() throws TException;

    //Set
    public abstract void writeSetBegin(TSet set) throws TException;

    public abstract TSet readSetBegin() throws TException;

    //Struct
    public abstract void writeStructBegin(TStruct struct) throws TException;

    public abstract TStruct readStructBegin() throws TException;

    /**
     * All methods from here down except flush are abstract, so a subclass must implement each one,
     * even where a no-op would do.
     */
    public abstract void skipNull() throws TException;

    public abstract void writeMarker() throws TException;

    public abstract void skipMarker() throws TException;

    public abstract void clearMarker() throws TException;

    public abstract void startBlock() throws TException;

    public abstract void endBlock() throws TException;

    public abstract void clearBuffer() throws TException;

    // Does nothing by default.
    public void flush() {
    }

    public abstract void closeBlock() throws TException;

    public abstract void resetState() throws TException;

    public abstract void skipItem() throws TException;

    public abstract void skipBlock() throws TException;

    public abstract void finishWrite() throws TException;

    public abstract void abortWrite() throws TException;
}
