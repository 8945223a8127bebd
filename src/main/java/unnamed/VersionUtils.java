/*
 * Reports whether the running Android API level is at least 14 or 19.
 */
package unnamed;

import android.os.Build;

public class VersionUtils {
   public static boolean isAtLeastApi14() {
      return Build.VERSION.SDK_INT >= 14;
   }

   public static boolean isAtLeastApi19() {
      return Build.VERSION.SDK_INT >= 19;
   }
}
