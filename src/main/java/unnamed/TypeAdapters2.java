/*
 * Gathers Gson type adapters and the factories that register them, with most adapters taken
 * directly from Gson's internal TypeAdapters. Each factory constant pairs an adapter with the
 * class, primitive-and-boxed pair or base-and-subclass pair it should handle by passing both
 * through one of the static helpers. All of these helpers delegate to TypeAdapters except
 * newTypeHierarchyFactory, which builds a DelegateAdapter. The nested EnumTypeAdapter reads and
 * writes enum constants by name, honouring @SerializedName values and alternates.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class TypeAdapters2 {
   /**
    * Static fields initialise top to bottom, so each factory constant must stay below the adapter
    * it wraps; if it were placed above that adapter, the helper would receive null.
    */
   public static final TypeAdapter<Class> CLASS_ADAPTER = TypeAdapters.CLASS;
   public static final TypeAdapterFactory CLASS_FACTORY = newFactory(Class.class, CLASS_ADAPTER);
   public static final TypeAdapter<BitSet> BITSET_ADAPTER = TypeAdapters.BIT_SET;
   public static final TypeAdapterFactory BITSET_FACTORY = newFactory(BitSet.class, BITSET_ADAPTER);
   public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = TypeAdapters.BOOLEAN;
   public static final TypeAdapter<Boolean> PRIMITIVE_BOOLEAN_ADAPTER = TypeAdapters.BOOLEAN_AS_STRING;
   /**
    * The primitive-and-boxed helper matches both boolean and Boolean, so one adapter serves
    * primitive and boxed fields.
    */
   public static final TypeAdapterFactory BOOLEAN_FACTORY = newPrimitiveBoxedFactory(boolean.class, Boolean.class, BOOLEAN_ADAPTER);
   public static final TypeAdapter<Number> BYTE_ADAPTER = TypeAdapters.BYTE;
   public static final TypeAdapterFactory BYTE_FACTORY = newPrimitiveBoxedFactory(byte.class, Byte.class, BYTE_ADAPTER);
   public static final TypeAdapter<Number> SHORT_ADAPTER = TypeAdapters.SHORT;
   public static final TypeAdapterFactory SHORT_FACTORY = newPrimitiveBoxedFactory(short.class, Short.class, SHORT_ADAPTER);
   public static final TypeAdapter<Number> INTEGER_ADAPTER = TypeAdapters.INTEGER;
   public static final TypeAdapterFactory INTEGER_FACTORY = newPrimitiveBoxedFactory(int.class, Integer.class, INTEGER_ADAPTER);
   public static final TypeAdapter<AtomicInteger> ATOMIC_INTEGER_ADAPTER = TypeAdapters.ATOMIC_INTEGER;
   public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER_ADAPTER);
   public static final TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN_ADAPTER = TypeAdapters.ATOMIC_BOOLEAN;
   public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN_ADAPTER);
   /**
    * nullSafe wraps the adapter so JSON null reads as null and a null value writes as JSON null
    * without ever reaching AtomicIntegerArrayAdapter.
    */
   public static final TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY_ADAPTER = new AtomicIntegerArrayAdapter().nullSafe();
   public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY_ADAPTER);
   /**
    * Long, float and double get adapters here but no factory constant in this class.
    */
   public static final TypeAdapter<Number> LONG_ADAPTER = TypeAdapters.LONG;
   public static final TypeAdapter<Number> FLOAT_ADAPTER = TypeAdapters.FLOAT;
   public static final TypeAdapter<Number> DOUBLE_ADAPTER = TypeAdapters.DOUBLE;
   public static final TypeAdapter<Number> NUMBER_ADAPTER = TypeAdapters.NUMBER;
   public static final TypeAdapterFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER_ADAPTER);
   public static final TypeAdapter<Character> CHARACTER_ADAPTER = TypeAdapters.CHARACTER;
   public static final TypeAdapterFactory CHARACTER_FACTORY = newPrimitiveBoxedFactory(char.class, Character.class, CHARACTER_ADAPTER);
   /**
    * A StringTypeAdapter instance rather than a Gson built-in; STRING_FACTORY further down binds
    * it to String.
    */
   public static final TypeAdapter<String> STRING_ADAPTER = new StringTypeAdapter();
   public static final TypeAdapter<BigDecimal> BIG_DECIMAL_ADAPTER = TypeAdapters.BIG_DECIMAL;
   public static final TypeAdapter<BigInteger> BIG_INTEGER_ADAPTER = TypeAdapters.BIG_INTEGER;
   public static final TypeAdapterFactory STRING_FACTORY = newFactory(String.class, STRING_ADAPTER);
   public static final TypeAdapter<StringBuilder> STRING_BUILDER_ADAPTER = TypeAdapters.STRING_BUILDER;
   public static final TypeAdapterFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER_ADAPTER);
   public static final TypeAdapter<StringBuffer> STRING_BUFFER_ADAPTER = TypeAdapters.STRING_BUFFER;
   public static final TypeAdapterFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER_ADAPTER);
   public static final TypeAdapter<URL> URL_ADAPTER = TypeAdapters.URL;
   public static final TypeAdapterFactory URL_FACTORY = newFactory(URL.class, URL_ADAPTER);
   public static final TypeAdapter<URI> URI_ADAPTER = TypeAdapters.URI;
   public static final TypeAdapterFactory URI_FACTORY = newFactory(URI.class, URI_ADAPTER);
   public static final TypeAdapter<InetAddress> INET_ADDRESS_ADAPTER = TypeAdapters.INET_ADDRESS;
   /**
    * InetAddress and JsonElement values are concrete subclasses such as Inet4Address or
    * JsonObject, and these two go through newTypeHierarchyFactory instead of the exact-class
    * newFactory.
    */
   public static final TypeAdapterFactory INET_ADDRESS_FACTORY = newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS_ADAPTER);
   public static final TypeAdapter<UUID> UUID_ADAPTER = TypeAdapters.UUID;
   public static final TypeAdapterFactory UUID_FACTORY = newFactory(UUID.class, UUID_ADAPTER);
   public static final TypeAdapter<Currency> CURRENCY_ADAPTER = TypeAdapters.CURRENCY;
   public static final TypeAdapterFactory CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY_ADAPTER);
   /**
    * Holds Gson's TIMESTAMP_FACTORY under the name OBJECT_FACTORY.
    */
   public static final TypeAdapterFactory OBJECT_FACTORY = TypeAdapters.TIMESTAMP_FACTORY;
   public static final TypeAdapter<Calendar> CALENDAR_ADAPTER = TypeAdapters.CALENDAR;
   /**
    * Matches a requested type of either Calendar or GregorianCalendar.
    */
   public static final TypeAdapterFactory CALENDAR_FACTORY = newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, CALENDAR_ADAPTER);
   public static final TypeAdapter<Locale> LOCALE_ADAPTER = TypeAdapters.LOCALE;
   public static final TypeAdapterFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE_ADAPTER);
   public static final TypeAdapter<JsonElement> ELEMENT_ADAPTER = TypeAdapters.JSON_ELEMENT;
   public static final TypeAdapterFactory ELEMENT_FACTORY = newTypeHierarchyFactory(JsonElement.class, ELEMENT_ADAPTER);
   /**
    * Gson's enum factory, which creates Gson's own enum adapter for each enum type; the nested
    * EnumTypeAdapter below is separate from it.
    */
   public static final TypeAdapterFactory TYPE_ADAPTER_FACTORY = TypeAdapters.ENUM_FACTORY;

   private TypeAdapters2() {
      // Throwing stops even reflection from creating an instance, not just other classes.
      throw new UnsupportedOperationException();
   }

   /**
    * Matches only the exact generic type in the token, e.g. List<String> but not List<Integer>.
    */
   public static <TT> TypeAdapterFactory newTypeTokenFactory(TypeToken<TT> typeToken, TypeAdapter<TT> typeAdapter) {
      return TypeAdapters.newFactory(typeToken, typeAdapter);
   }

   /**
    * Matches when the requested raw type equals base or sub.
    */
   public static <TT> TypeAdapterFactory newFactoryForMultipleTypes(Class<TT> base, Class<? extends TT> sub, TypeAdapter<? super TT> typeAdapter) {
      return TypeAdapters.newFactoryForMultipleTypes(base, sub, typeAdapter);
   }

   /**
    * Matches the exact class only; a subclass of type is not handled by this factory.
    */
   public static <TT> TypeAdapterFactory newFactory(Class<TT> type, TypeAdapter<TT> typeAdapter) {
      return TypeAdapters.newFactory(type, typeAdapter);
   }

   public static <T1> TypeAdapterFactory newTypeHierarchyFactory(Class<T1> clazz, TypeAdapter<T1> typeAdapter) {
      return new DelegateAdapter(clazz, typeAdapter);
   }

   /**
    * One TT covers both classes because a primitive class literal is typed with its wrapper, e.g.
    * int.class is a Class<Integer>.
    */
   public static <TT> TypeAdapterFactory newPrimitiveBoxedFactory(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> typeAdapter) {
      return TypeAdapters.newFactory(unboxed, boxed, typeAdapter);
   }

   static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
      private final Map<String, T> nameToConstant;
      private final Map<T, String> constantToName;

      public EnumTypeAdapter(Class<T> classOfT) {
         // nameToConstant serves reading and also holds alternates; constantToName serves writing
         // and holds only the primary name, so alternates are accepted on input but never written.
         this.nameToConstant = new HashMap();
         this.constantToName = new HashMap();

         try {
            Enum[] constants = (Enum[])classOfT.getEnumConstants();
            int count = constants.length;

            for(int i = 0; i < count; ++i) {
               Enum constant = constants[i];
               String name = constant.name();
               // Every enum constant is a public static field named by name(), so getField is
               // expected to succeed; NoSuchFieldException is turned into an AssertionError.
               Field field = classOfT.getField(name);
               SerializedName annotation = field.getAnnotation(SerializedName.class);
               if (annotation != null) {
                  name = annotation.value();
                  String[] alternates = annotation.alternate();
                  int alternateCount = alternates.length;

                  for(int j = 0; j < alternateCount; ++j) {
                     String alternate = alternates[j];
                     // Alternates go in before the primary name and later puts overwrite earlier
                     // ones, so a string shared by two constants resolves to the last one in
                     // declaration order that uses it.
                     this.nameToConstant.put(alternate, (T) constant);
                  }
               }

               // Example: RED annotated with value "red" and alternate {"r"} yields "r"->RED and
               // "red"->RED for reading and RED->"red" for writing; the Java name "RED" is not
               // mapped, so reading it returns null.
               this.nameToConstant.put(name, (T) constant);
               this.constantToName.put((T) constant, name);
            }

         } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
         }
      }

      @Override
      public T read(JsonReader in) throws IOException {
         if (in.peek() == JsonToken.NULL) {
            // nextNull consumes the null token so the reader moves past it.
            in.nextNull();
            return null;
         } else {
            // An unmatched string yields null from the map instead of an exception.
            return (T)this.nameToConstant.get(in.nextString());
         }
      }

      @Override
      public void write(JsonWriter out, T value) throws IOException {
         // A null value writes JSON null.
         out.value(value == null ? null : this.constantToName.get(value));
      }
   }
}
