/*
 * Holds one deprecated default buffer size; the class cannot be instantiated.
 */
package unnamed;

@Deprecated
public final class Constants2 {
   @Deprecated
   public static final int DEFAULT_BUFFER_SIZE = 512;

   private Constants2() {
   }
}
