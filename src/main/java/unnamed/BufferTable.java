/*
 * Reads and writes one FlatBuffers table with seven slots: an int, a boolean, four shorts and an
 * int vector. Readers call getRootAs on a buffer, which sets little-endian order and finds the
 * table; each getter then looks up its field through the vtable. Writers either call createTable
 * with every value or call startTable, the add methods and endTable themselves. A vector has to be
 * finished before the table is started, because the builder cannot open a vector inside an open
 * object.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Table over a little-endian buffer; field offsets 4..16 are slots 0..6
public final class BufferTable extends Table
{
  public static BufferTable getRootAs(ByteBuffer buffer)
  {
    return wrapTable(buffer, new BufferTable());
  }
  
  /**
   * __offset gives 0 when the field is absent, so each getter then returns the default 0 or
   * false.
   */
  public int getIntValue()
  {
    int i = __offset(4);
    if (i != 0) {
      return bb.getInt(i + bb_pos);
    }
    return 0;
  }
  
  public short getShortValueB()
  {
    int i = __offset(8);
    if (i != 0) {
      return bb.getShort(i + bb_pos);
    }
    return 0;
  }
  
  public short getShortValueC()
  {
    int i = __offset(12);
    if (i != 0) {
      return bb.getShort(i + bb_pos);
    }
    return 0;
  }
  
  public void init(int position, ByteBuffer buffer)
  {
    bb_pos = position;
    bb = buffer;
  }
  
  public BufferTable wrap(int position, ByteBuffer buffer)
  {
    init(position, buffer);
    return this;
  }
  
  public short getShortValueD()
  {
    int i = __offset(10);
    if (i != 0) {
      return bb.getShort(i + bb_pos);
    }
    return 0;
  }
  
  public boolean getBoolValue()
  {
    int i = __offset(6);
    if (i != 0) {
      return 0 != bb.get(i + bb_pos);
    }
    return false;
  }
  
  public short getShortValueE()
  {
    int i = __offset(14);
    if (i != 0) {
      return bb.getShort(i + bb_pos);
    }
    return 0;
  }
  
  public static BufferTable wrapTable(ByteBuffer buffer, BufferTable table)
  {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the buffer's position is the root offset relative to that position; if position 0
    // holds 12, the table starts at byte 12.
    return table.wrap(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }
  
  public ByteBuffer getVectorBytes()
  {
    return __vector_as_bytebuffer(16, 4);
  }
  
  public static void startTable(FlatBufferBuilder builder)
  {
    builder.startObject(7);
  }
  
  public static void addInt0(FlatBufferBuilder builder, int value)
  {
    builder.addInt(0, value, 0);
  }
  
  public static void addShort2(FlatBufferBuilder builder, short value)
  {
    builder.addShort(2, value, 0);
  }
  
  public static void addShort5(FlatBufferBuilder builder, short value)
  {
    builder.addShort(5, value, 0);
  }
  
  public static void addInt4(FlatBufferBuilder builder, int count)
  {
    // Opens a vector of count 4-byte elements aligned to 4; the caller adds the elements, calls
    // endVector, and passes the result to addInt6.
    builder.startVector(4, count, 4);
  }
  
  public static void addBool(FlatBufferBuilder builder, boolean value)
  {
    builder.addBoolean(1, value, false);
  }
  
  public static void addShort3(FlatBufferBuilder builder, short value)
  {
    builder.addShort(3, value, 0);
  }
  
  public static void addInt6(FlatBufferBuilder builder, int value)
  {
    builder.addOffset(6, value, 0);
  }
  
  public static int createIntVector(FlatBufferBuilder builder, int[] values)
  {
    builder.startVector(4, values.length, 4);
    // Elements are added last to first because the builder writes backwards, so values[0] ends up
    // first in the finished vector.
    int i = values.length - 1;
    while (i >= 0)
    {
      builder.addInt(values[i]);
      i -= 1;
    }
    return builder.endVector();
  }
  
  public static int endTable(FlatBufferBuilder builder)
  {
    return builder.endObject();
  }
  
  public int getVectorOffset()
  {
    int i = __offset(16);
    if (i != 0) {
      // Returns the vector's element count, and 0 when the field is absent.
      return __vector_len(i);
    }
    return 0;
  }
  
  public int getVectorElement(int index)
  {
    int i = __offset(16);
    if (i != 0) {
      // Ints are 4 bytes, so index 2 reads 8 bytes past the vector's first element; callers keep
      // index below getVectorOffset().
      return bb.getInt(__vector(i) + index * 4);
    }
    return 0;
  }
  
  public static int createTable(FlatBufferBuilder builder, int intValue, boolean boolValue, short shortValue2, short shortValue3, short shortValue4, short shortValue5, int vectorOffset)
  {
    builder.startObject(7);
    // Fields are added by size: 4-byte values first, then shorts, then the 1-byte bool, which
    // keeps alignment padding low. Values equal to the default 0 or false are left out of the
    // buffer.
    addInt6(builder, vectorOffset);
    addInt0(builder, intValue);
    addShort5(builder, shortValue5);
    addShort4(builder, shortValue4);
    addShort3(builder, shortValue3);
    addShort2(builder, shortValue2);
    addBool(builder, boolValue);
    return endTable(builder);
  }
  
  public static void addShort4(FlatBufferBuilder builder, short value)
  {
    builder.addShort(4, value, 0);
  }
}
