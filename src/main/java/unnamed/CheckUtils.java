/*
 * Runs Checks.verify on an int, then returns that same int.
 */
package unnamed;

public final class CheckUtils extends CheckUtilsBase {
    private CheckUtils() {
    }

    @IgnorableResult
    public static int checkValue(int i) {
        Checks.verify(i);
        return i;
    }
}
