package unnamed;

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

    public static void skip(Codec codec, byte type)
            throws JsonException {
        skipValue(codec, type, maxSkipDepth);
    }

    // 按类型码跳过一个值，depth 限制嵌套的最大深度
    public static void skipValue(Codec codec, byte type, int depth)
            throws JsonException {
        // Each nested element costs one level. Depth 1 allows a scalar or an empty container, but
        // any element inside a container throws.
        if (depth <= 0) {
            throw new JsonException("Maximum skip depth exceeded");
        }

        switch (type) {
            case 2:
                codec.readBoolean();
                break;

            case 3:
                codec.readByte();
                break;

            case 4:
                codec.readDouble();
                break;

            case 6:
                codec.readShort();
                break;

            case 8:
                codec.readInt();
                break;

            case 10:
                codec.readLong();
                break;

            case 11:
                codec.readBytes();
                break;

            case 12: {
                codec.getFixedAccess();

                byte elementType = codec.getArrayAccess().elementType;
                // This container has no count. Element type 0 ends it, and a marker is skipped
                // after each element.
                while (elementType != 0) {
                    skipValue(codec, elementType, depth - 1);
                    codec.skipMarker();
                    elementType = codec.getArrayAccess().elementType;
                }
                codec.startBlock();
                break;
            }

            case 13: {
                RecordAccess recAc = codec.getRecordAccess();
                for (int i = 0; i < recAc.count; i++) {
                    skipValue(codec, recAc.keyType, depth - 1);
                    skipValue(codec, recAc.valueType, depth - 1);
                }
                codec.skipItem();
                break;
            }

            case 14: {
                ArrayEntry aryAc = codec.getEnumAccess();
                for (int i = 0; i < aryAc.count; i++) {
                    skipValue(codec, aryAc.elementType, depth - 1);
                }
                codec.abortWrite();
                break;
            }

            case 15: {
                ListEntry lstAc = codec.getMapAccess();
                for (int i = 0; i < lstAc.count; i++) {
                    skipValue(codec, lstAc.elementType, depth - 1);
                }
                codec.closeBlock();
                break;
            }

            // Unknown type codes consume nothing from the codec.
            default: break;
        }
    }

    public static ValueFactory selectReader(byte[] data, ValueFactory defaultCodec) {
        // data must hold at least one byte. The byte is signed, so only values 17 to 127 pass this
        // test.
        if (data[0] > 16) {
            return new SkipDecoder.Decoder();
        }
        // 第二个字节最高位被置位时同样改用 SkipDecoder.Decoder
        if (data.length > 1 && (data[1] & 0x80) != 0) {
            return new SkipDecoder.Decoder();
        }
        return defaultCodec;
    }
}
