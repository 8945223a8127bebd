package unnamed;

/**
 * Descriptor with two child descriptors, both fixed at construction.
 */
public class BinaryNode extends BaseDescriptor {
   public final BaseDescriptor left;
   public final BaseDescriptor right;

   public BinaryNode(byte type, BaseDescriptor left, BaseDescriptor right) {
      super(type);
      this.left = left;
      this.right = right;
   }
}
