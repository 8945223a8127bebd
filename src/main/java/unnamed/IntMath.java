package unnamed;

/**
 * Top-level utilities for integer math.
 */
public final class IntMath extends IntMathBase {
    /**
     * Static-only facade; every method forwards unchanged to IntMathBase, so edge cases such as
     * min above max are handled there.
     */
    private IntMath() {

    }

    public static int max(int lhs, int rhs) {
        return IntMathBase.max(lhs, rhs);
    }

    public static int clamp(int v, int min, int max) {
        return IntMathBase.clamp(v, min, max);
    }

    @NonNull
    public static Range offset(@NonNull Range range, int offset) {
        return IntMathBase.offset(range, offset);
    }

    @NonNull
    public static Range rangeOf(int start, int length) {
        return IntMathBase.rangeOf(start, length);
    }

    public static int min(int lhs, int rhs) {
        return IntMathBase.min(lhs, rhs);
    }

    public static long minLong(long lhs, long rhs) {
        return IntMathBase.minLong(lhs, rhs);
    }

    @NonNull
    public static Bounds intPair(int min, int max) {
        return IntMathBase.intPair(min, max);
    }
}
