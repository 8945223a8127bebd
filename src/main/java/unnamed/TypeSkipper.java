/*
 * Reads and discards one Thrift value of a given type code from a protocol, recursing into
 * structs, maps, sets and lists. skip starts a depth budget at the static maxSkipDepth. Each
 * nested level lowers that budget by one, and reaching zero throws TException. selectReader picks
 * a compact-protocol factory by peeking at the first bytes of a buffer.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TType;

public class TypeSkipper {

    /**
     * Static and shared by every caller of skip. The default Integer.MAX_VALUE leaves nesting
     * effectively unbounded.
     */
    private static int maxSkipDepth = Integer.MAX_VALUE;

    public static void setMaxSkipDepth(int depth) {
        maxSkipDepth = depth;
    }

    public static void skip(TProtocol codec, byte type)
            throws TException {
        skipValue(codec, type, maxSkipDepth);
    }

    // 按类型码跳过一个值，depth 限制嵌套的最大深度
    public static void skipValue(TProtocol codec, byte type, int depth)
            throws TException {
        // The check runs before the type is examined, so even a primitive at depth 0 throws. With
        // maxSkipDepth 2, a struct holding a struct holding an i32 reaches depth 0 at the i32 and
        // fails.
        if (depth <= 0) {
            throw new TException("Maximum skip depth exceeded");
        }

        switch (type) {
            case TType.BOOL:
                codec.readBool();
                break;

            case TType.BYTE:
                codec.readByte();
                break;

            case TType.DOUBLE:
                codec.readDouble();
                break;

            case TType.I16:
                codec.readI16();
                break;

            case TType.I32:
                codec.readI32();
                break;

            case TType.I64:
                codec.readI64();
                break;

            case TType.STRING:
                codec.readBinary();
                break;

            case TType.STRUCT: {
                codec.readStructBegin();

                byte elementType = codec.readFieldBegin().type;
                // This container has no count. Element type STOP ends it, and a marker is skipped
                // after each element.
                while (elementType != TType.STOP) {
                    skipValue(codec, elementType, depth - 1);
                    codec.readFieldEnd();
                    elementType = codec.readFieldBegin().type;
                }
                codec.readStructEnd();
                break;
            }

            case TType.MAP: {
                TMap map = codec.readMapBegin();
                // Map entries are counted, so each iteration skips a key then a value, each at
                // depth minus one. A size of 0 skips nothing but still reads the end marker.
                for (int i = 0; i < map.size; i++) {
                    skipValue(codec, map.keyType, depth - 1);
                    skipValue(codec, map.valueType, depth - 1);
                }
                codec.readMapEnd();
                break;
            }

            case TType.SET: {
                TSet set = codec.readSetBegin();
                for (int i = 0; i < set.size; i++) {
                    skipValue(codec, set.elemType, depth - 1);
                }
                codec.readSetEnd();
                break;
            }

            case TType.LIST: {
                TList list = codec.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skipValue(codec, list.elemType, depth - 1);
                }
                codec.readListEnd();
                break;
            }

            // Type codes not listed, such as STOP and VOID, consume nothing and return silently.
            default: break;
        }
    }

    public static TProtocolFactory selectReader(byte[] data, TProtocolFactory defaultCodec) {
        // data must have at least one byte. The byte is signed, so values 0x80 and above are
        // negative and do not pass this test.
        if (data[0] > 16) {
            return new TCompactProtocol.Factory();
        }
        // 第二个字节最高位被置位时同样改用 TCompactProtocol.Factory
        if (data.length > 1 && (data[1] & 0x80) != 0) {
            return new TCompactProtocol.Factory();
        }
        return defaultCodec;
    }
}
