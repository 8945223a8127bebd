package unnamed;

import org.apache.thrift.meta_data.FieldValueMetaData;

/**
 * Descriptor with two child descriptors, both fixed at construction.
 */
public class BinaryNode extends FieldValueMetaData {
   public final FieldValueMetaData left;
   public final FieldValueMetaData right;

   public BinaryNode(byte type, FieldValueMetaData left, FieldValueMetaData right) {
      super(type);
      this.left = left;
      this.right = right;
   }
}
