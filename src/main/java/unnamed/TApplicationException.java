/*
 * A Thrift exception that carries an int error type and an optional message, and can write itself
 * as a struct and rebuild itself from one. write emits the message as field 1 only when it is
 * present, then the type as field 2, then a stop marker. read accepts the fields in any order and
 * skips unknown ones and any whose wire type doesn't match. The type defaults to 0 (UNKNOWN).
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class TApplicationException extends TException {

  private static final long serialVersionUID2 = 1L;

  private static final TStruct STRUCT_DESC = new TStruct("TApplicationException");
  private static final TField MESSAGE_FIELD = new TField("message", TType.STRING, (short)1);
  private static final TField TYPE_FIELD = new TField("type", TType.I32, (short)2);
  /**
   * type normally holds one of these codes, but any int given to a constructor is stored, written
   * and read back unchanged.
   */
  public static final int UNKNOWN = 0;
  public static final int UNKNOWN_METHOD = 1;
  public static final int INVALID_MESSAGE_TYPE = 2;
  public static final int WRONG_METHOD_NAME = 3;
  public static final int BAD_SEQUENCE_ID = 4;
  public static final int MISSING_RESULT = 5;
  public static final int INTERNAL_ERROR = 6;
  public static final int PROTOCOL_ERROR = 7;
  protected int type = UNKNOWN;

  public int getType() {
    return this.type;
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    // A null message is left out instead of being written, and read turns an absent field 1 back
    // into null.
    if (this.getMessage() != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD);
      oprot.writeString(this.getMessage());
      oprot.writeFieldEnd();
    }

    oprot.writeFieldBegin(TYPE_FIELD);
    oprot.writeI32(this.type);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public static TApplicationException read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    String message = null;
    int type = UNKNOWN;

    while(true) {
      TField field = iprot.readFieldBegin();
      // A field of type STOP ends the struct. Fields not read keep their defaults: type 0 (UNKNOWN)
      // and a null message.
      if (field.type == TType.STOP) {
        iprot.readStructEnd();
        return new TApplicationException(type, message);
      }

      // Example: field id 2 that arrives as a string is skipped, so type stays UNKNOWN. Id 3 is
      // skipped whatever its type, so payloads with extra fields still parse.
      switch(field.id) {
        case 1:
          if (field.type == TType.STRING) {
            message = iprot.readString();
          } else {
            TypeSkipper.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I32) {
            type = iprot.readI32();
          } else {
            TypeSkipper.skip(iprot, field.type);
          }
          break;
        default:
          TypeSkipper.skip(iprot, field.type);
      }

      // Each field, whether read or skipped, is closed before the next readFieldBegin, following
      // the TProtocol call order.
      iprot.readFieldEnd();
    }
  }

  /**
   * Constructors without a type leave type at UNKNOWN, and those without a message leave
   * getMessage null.
   */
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
