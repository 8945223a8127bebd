package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TSet;

public class TypeSkipper {

    /**
     * The default is effectively unlimited; skip() passes this value as the starting depth.
     */
    private static int maxSkipDepth = Integer.MAX_VALUE;

    /**
     * A zero or negative depth makes every skip() call throw at once.
     */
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
        // Each nested element costs one level. Depth 1 allows a scalar or an empty container, but
        // any element inside a container throws.
        if (depth <= 0) {
            throw new TException("Maximum skip depth exceeded");
        }

        switch (type) {
            case 2:
                codec.readBool();
                break;

            case 3:
                codec.readByte();
                break;

            case 4:
                codec.readDouble();
                break;

            case 6:
                codec.readI16();
                break;

            case 8:
                codec.readI32();
                break;

            case 10:
                codec.readI64();
                break;

            case 11:
                codec.readBinary();
                break;

            case 12: {
                codec.readStructBegin();

                byte elementType = codec.readFieldBegin().type;
                // This container has no count. Element type 0 ends it, and a marker is skipped
                // after each element.
                while (elementType != 0) {
                    skipValue(codec, elementType, depth - 1);
                    codec.readFieldEnd();
                    elementType = codec.readFieldBegin().type;
                }
                codec.readStructEnd();
                break;
            }

            case 13: {
                TMap recAc = codec.readMapBegin();
                for (int i = 0; i < recAc.size; i++) {
                    skipValue(codec, recAc.keyType, depth - 1);
                    skipValue(codec, recAc.valueType, depth - 1);
                }
                codec.readMapEnd();
                break;
            }

            case 14: {
                TSet aryAc = codec.readSetBegin();
                for (int i = 0; i < aryAc.size; i++) {
                    skipValue(codec, aryAc.elemType, depth - 1);
                }
                codec.readSetEnd();
                break;
            }

            case 15: {
                TList lstAc = codec.readListBegin();
                for (int i = 0; i < lstAc.size; i++) {
                    skipValue(codec, lstAc.elemType, depth - 1);
                }
                codec.readListEnd();
                break;
            }

            // Unknown type codes consume nothing from the codec.
            default: break;
        }
    }

    public static TProtocolFactory selectReader(byte[] data, TProtocolFactory defaultCodec) {
        // data must hold at least one byte. The byte is signed, so only values 17 to 127 pass this
        // test.
        if (data[0] > 16) {
            return new TCompactProtocol.Factory();
        }
        // 第二个字节最高位被置位时同样改用 SkipDecoder.Decoder
        if (data.length > 1 && (data[1] & 0x80) != 0) {
            return new TCompactProtocol.Factory();
        }
        return defaultCodec;
    }
}
