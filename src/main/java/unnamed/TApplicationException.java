package unnamed;

public class TApplicationException extends JsonException {

  private static final long serialVersionUID2 = 1L;

  private static final FixedAccess STRUCT_DESC = new FixedAccess("TApplicationException");
  private static final ArrayAccess MESSAGE_FIELD = new ArrayAccess("message", (byte)11, (short)1);
  private static final ArrayAccess TYPE_FIELD = new ArrayAccess("type", (byte)8, (short)2);
  public static final int UNKNOWN = 0;
  public static final int UNKNOWN_METHOD = 1;
  public static final int INVALID_MESSAGE_TYPE = 2;
  public static final int WRONG_METHOD_NAME = 3;
  public static final int BAD_SEQUENCE_ID = 4;
  public static final int MISSING_RESULT = 5;
  public static final int INTERNAL_ERROR = 6;
  public static final int PROTOCOL_ERROR = 7;
  protected int type = 0;

  public int getType() {
    return this.type;
  }

  public void write(Codec oprot) throws JsonException {
    oprot.writeStructBegin(STRUCT_DESC);
    // The message field is written only when non-null. The type field is always written.
    if (this.getMessage() != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD);
      oprot.writeString(this.getMessage());
      oprot.endBlock();
    }

    oprot.writeFieldBegin(TYPE_FIELD);
    oprot.writeInt(this.type);
    oprot.endBlock();
    oprot.clearBuffer();
    oprot.finishWrite();
  }

  public static TApplicationException read(Codec iprot) throws JsonException {
    // Reads past the struct header; its value is not used.
    iprot.getFixedAccess();
    String message = null;
    int type = 0;

    while(true) {
      ArrayAccess field = iprot.getArrayAccess();
      // A field of type 0 ends the struct. Fields not read keep their defaults: type 0 (UNKNOWN)
      // and a null message.
      if (field.type == 0) {
        iprot.startBlock();
        return new TApplicationException(type, message);
      }

      switch(field.id) {
        case 1:
          // Read only when the wire type matches the type byte declared in MESSAGE_FIELD;
          // otherwise the value is skipped.
          if (field.type == 11) {
            message = iprot.readString();
          } else {
            TypeSkipper.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 8) {
            type = iprot.readInt();
          } else {
            TypeSkipper.skip(iprot, field.type);
          }
          break;
        // Unknown field ids are skipped, so extra fields do not break reading.
        default:
          TypeSkipper.skip(iprot, field.type);
      }

      iprot.skipMarker();
    }
  }

  public TApplicationException() {
  }

  public TApplicationException(int type) {
    this.type = type;
  }

  public TApplicationException(int type, String message) {
    super(message);
    this.type = type;
  }

  public TApplicationException(String message) {
    super(message);
  }
}
