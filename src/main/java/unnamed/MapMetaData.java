/*
 * Extends Thrift's FieldValueMetaData with key and value descriptors. The byte type goes to the
 * parent constructor, and either descriptor may itself be another MapMetaData.
 */
package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Descriptor of a map, with the descriptors of its keys and values, both fixed at construction.
 */
public class MapMetaData extends FieldValueMetaData {
   public final FieldValueMetaData keyMetaData;
   public final FieldValueMetaData valueMetaData;

   public MapMetaData(byte type, FieldValueMetaData keyMetaData, FieldValueMetaData valueMetaData) {
      super(type);
      this.keyMetaData = keyMetaData;
      this.valueMetaData = valueMetaData;
   }
}
