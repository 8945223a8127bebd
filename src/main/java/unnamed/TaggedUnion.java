/*
 * Base for Thrift unions, which hold at most one field at a time as a selector naming the field
 * and an untyped value. Subclasses map field ids to fields, validate values, and read or write the
 * value itself. This class handles the get checks, deep copies and the framing around the value.
 * read and write pick a scheme by the protocol's scheme class: the standard scheme wraps the value
 * in a one-field struct, while the tuple scheme writes only the field id and the value.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public abstract class TaggedUnion<T extends TaggedUnion<?, ?>, F extends TFieldIdEnum> implements TBase<T, F> {
   /**
    * Maps each scheme class to its handler factory. Only the two classes registered below are
    * supported by read and write.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> FACTORIES = new HashMap();
   /**
    * Field currently set, or null when the union is unset; value holds that field's payload.
    */
   protected F selector;
   protected Object value;

   static {
      FACTORIES.put(StandardScheme.class, new TUnionStandardSchemeFactory());
      FACTORIES.put(TupleScheme.class, new TUnionTupleSchemeFactory());
   }

   protected TaggedUnion() {
      this.selector = null;
      this.value = null;
   }

   /**
    * Runs the subclass's checkFieldValue first, so a value of the wrong type throws
    * ClassCastException before anything is stored.
    */
   protected TaggedUnion(F selector, Object value) {
      this.setFieldValue(selector, value);
   }

   /**
    * Accepts only a union of exactly the same runtime class and throws ClassCastException
    * otherwise. The selector is shared and the value deep-copied, so later changes to nested
    * structs, buffers or collections in one union do not reach the other.
    */
   protected TaggedUnion(TaggedUnion<T, F> other) {
      if (!other.getClass().equals(this.getClass())) {
         throw new ClassCastException();
      } else {
         this.selector = other.selector;
         this.value = deepCopy(other.value);
      }
   }

   /**
    * Copies recursively: Thrift structs copy themselves, byte buffers are copied through
    * TBaseHelper, and lists, sets and maps are rebuilt with copied contents. Any other value is
    * returned as is. Rebuilt collections are ArrayList, HashSet or HashMap, so a sorted source
    * loses its ordering.
    */
   private static Object deepCopy(Object value) {
      if (value instanceof TBase) {
         return ((TBase)value).deepCopy();
      } else if (value instanceof ByteBuffer) {
         return TBaseHelper.copyBinary((ByteBuffer)value);
      } else if (value instanceof List) {
         List<Object> in = (List)value;
         return copyList(in);
      } else if (value instanceof Set) {
         Set<Object> in = (Set)value;
         return copySet(in);
      } else if (value instanceof Map) {
         Map<Object, Object> in = (Map)value;
         return copyMap(in);
      } else {
         return value;
      }
   }

   private static Map copyMap(Map<Object, Object> in) {
      Map<Object, Object> out = new HashMap();
      Iterator it = in.entrySet().iterator();

      while(it.hasNext()) {
         Entry<Object, Object> entry = (Entry)it.next();
         // Keys are deep-copied as well as values.
         out.put(deepCopy(entry.getKey()), deepCopy(entry.getValue()));
      }

      return out;
   }

   private static Set copySet(Set<Object> in) {
      Set<Object> out = new HashSet();
      Iterator it = in.iterator();

      while(it.hasNext()) {
         Object entry = it.next();
         out.add(deepCopy(entry));
      }

      return out;
   }

   private static List copyList(List<Object> in) {
      List<Object> out = new ArrayList(in.size());
      Iterator it = in.iterator();

      while(it.hasNext()) {
         Object elmt = it.next();
         out.add(deepCopy(elmt));
      }

      return out;
   }

   @Override
   public final void clear() {
      this.selector = null;
      this.value = null;
   }

   public F getSelector() {
      return this.selector;
   }

   public Object getValue() {
      return this.value;
   }

   /**
    * Compares by identity and throws for any field other than the set one, for example any
    * non-null field while the union is unset.
    */
   public Object getValueFor(F field) {
      if (field != this.selector) {
         throw new IllegalArgumentException("Cannot get the value of field " + field + " because union's set field is " + this.selector);
      } else {
         return this.getValue();
      }
   }

   /**
    * The int index is narrowed to a short before selectField maps it, so 65537 is looked up as
    * field 1.
    */
   public Object getFieldByIndex(int index) {
      return this.getValueFor(this.selectField((short)index));
   }

   public boolean isSet() {
      return this.selector != null;
   }

   public boolean isSetIndex(int index) {
      return this.isSelector(this.selectField((short)index));
   }

   public boolean isSelector(F field) {
      return this.selector == field;
   }

   /**
    * Validates before assigning, so a rejected value leaves the union unchanged.
    */
   public void setFieldValue(F field, Object value) {
      this.checkFieldValue(field, value);
      this.selector = field;
      this.value = value;
   }

   public void setValueAt(int index, Object value) {
      this.setFieldValue(this.selectField((short)index), value);
   }

   /**
    * Renders <Name field:value>, or <Name > when unset, with byte buffers printed through
    * TBaseHelper.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("<");
      sb.append(this.getClass().getSimpleName());
      sb.append(" ");
      if (this.getSelector() != null) {
         Object v = this.getValue();
         sb.append(this.getFieldType(this.getSelector()).name);
         sb.append(":");
         if (v instanceof ByteBuffer) {
            TBaseHelper.toString((ByteBuffer)v, sb);
         } else {
            sb.append(v.toString());
         }
      }

      sb.append(">");
      return sb.toString();
   }

   /**
    * Dispatches on the protocol's scheme class; each call gets a fresh scheme from the factory.
    */
   @Override
   public void read(TProtocol proto) throws TException {
      FACTORIES.get(proto.getScheme()).getScheme().read(proto, this);
   }

   @Override
   public void write(TProtocol proto) throws TException {
      FACTORIES.get(proto.getScheme()).getScheme().write(proto, this);
   }

   /**
    * Maps a Thrift field id to the subclass's field enum constant.
    */
   protected abstract F selectField(short id);

   /**
    * Reads the value for the field header just read; a null result leaves the union unset.
    */
   protected abstract Object standardSchemeReadValue(TProtocol proto, TField field) throws TException;

   /**
    * Tuple counterpart; the field id has already been read from the stream.
    */
   protected abstract Object tupleSchemeReadValue(TProtocol proto, short id) throws TException;

   protected abstract TStruct newStruct();

   protected abstract TField getFieldType(F field);

   /**
    * Writes only the current value; writeStandard supplies the field header and struct framing.
    */
   protected abstract void standardSchemeWriteValue(TProtocol proto) throws TException;

   /**
    * Throws ClassCastException when value does not suit field.
    */
   protected abstract void checkFieldValue(F field, Object value) throws ClassCastException;

   /**
    * Writes the current value after writeTuple has written the field id.
    */
   protected abstract void tupleSchemeWriteValue(TProtocol proto) throws TException;

   private static class TUnionTupleScheme extends TupleScheme {
      private TUnionTupleScheme() {
      }

      @Override
      public void write(TProtocol proto, TBase union) throws TException {
         this.writeTuple(proto, (TaggedUnion)union);
      }

      @Override
      public void read(TProtocol proto, TBase union) throws TException {
         this.readTuple(proto, (TaggedUnion)union);
      }

      /**
       * Clears the union before reading, so it stays unset if tupleSchemeReadValue returns null.
       */
      public void readTuple(TProtocol proto, TaggedUnion union) throws TException {
         union.selector = null;
         union.value = null;
         // The tuple layout is a 16-bit field id followed directly by the value, with no struct or
         // field headers.
         short fieldId = proto.readI16();
         union.value = union.tupleSchemeReadValue(proto, fieldId);
         if (union.value != null) {
            union.selector = union.selectField(fieldId);
         }
      }

      /**
       * Needs both a selector and a value; otherwise TProtocolException is thrown before anything
       * is written.
       */
      public void writeTuple(TProtocol proto, TaggedUnion union) throws TException {
         if (union.getSelector() != null && union.getValue() != null) {
            proto.writeI16(union.selector.getThriftFieldId());
            union.tupleSchemeWriteValue(proto);
         } else {
            throw new TProtocolException("Cannot write a TUnion with no set value!");
         }
      }
   }

   /**
    * Factory registered for TupleScheme; every getScheme call returns a new TUnionTupleScheme.
    */
   private static class TUnionTupleSchemeFactory implements SchemeFactory {
      private TUnionTupleSchemeFactory() {
      }

      @Override
      public IScheme getScheme() {
         return this.newScheme();
      }

      public TUnionTupleScheme newScheme() {
         return new TUnionTupleScheme();
      }
   }

   private static class TUnionStandardScheme extends StandardScheme {
      private TUnionStandardScheme() {
      }

      @Override
      public void write(TProtocol proto, TBase union) throws TException {
         this.writeStandard(proto, (TaggedUnion)union);
      }

      @Override
      public void read(TProtocol proto, TBase union) throws TException {
         this.readStandard(proto, (TaggedUnion)union);
      }

      /**
       * Same reset rule as readTuple: the selector is set only when a value was read.
       */
      public void readStandard(TProtocol proto, TaggedUnion union) throws TException {
         union.selector = null;
         union.value = null;
         proto.readStructBegin();
         TField field = proto.readFieldBegin();
         union.value = union.standardSchemeReadValue(proto, field);
         if (union.value != null) {
            union.selector = union.selectField(field.id);
         }

         proto.readFieldEnd();
         // This second readFieldBegin consumes the stop marker that writeStandard emits after the
         // single field.
         proto.readFieldBegin();
         proto.readStructEnd();
      }

      /**
       * Writes a struct holding exactly one field, with headers from newStruct and getFieldType,
       * then the stop marker and struct end that readStandard expects.
       */
      public void writeStandard(TProtocol proto, TaggedUnion union) throws TException {
         if (union.getSelector() != null && union.getValue() != null) {
            proto.writeStructBegin(union.newStruct());
            proto.writeFieldBegin(union.getFieldType(union.selector));
            union.standardSchemeWriteValue(proto);
            proto.writeFieldEnd();
            proto.writeFieldStop();
            proto.writeStructEnd();
         } else {
            throw new TProtocolException("Cannot write a TUnion with no set value!");
         }
      }
   }

   /**
    * Factory registered for StandardScheme; every getScheme call returns a new
    * TUnionStandardScheme.
    */
   private static class TUnionStandardSchemeFactory implements SchemeFactory {
      private TUnionStandardSchemeFactory() {
      }

      @Override
      public IScheme getScheme() {
         return this.newScheme();
      }

      public TUnionStandardScheme newScheme() {
         return new TUnionStandardScheme();
      }
   }
}
