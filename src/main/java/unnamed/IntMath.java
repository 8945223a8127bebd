package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Top-level utilities for integer math.
 */
public final class IntMath {
    /**
     * Static-only facade; every method forwards unchanged to RangesKt, so edge cases such as
     * min above max are handled there.
     */
    private IntMath() {

    }

    public static int max(int lhs, int rhs) {
        return RangesKt.coerceAtLeast(lhs, rhs);
    }

    public static int clamp(int v, int min, int max) {
        return RangesKt.coerceIn(v, min, max);
    }

    @NotNull
    public static IntProgression offset(@NotNull IntProgression range, int offset) {
        return RangesKt.step(range, offset);
    }

    @NotNull
    public static IntProgression rangeOf(int start, int length) {
        return RangesKt.until(start, length);
    }

    public static int min(int lhs, int rhs) {
        return RangesKt.coerceAtMost(lhs, rhs);
    }

    public static long minLong(long lhs, long rhs) {
        return RangesKt.coerceAtMost(lhs, rhs);
    }

    @NotNull
    public static IntProgression intPair(int min, int max) {
        return RangesKt.downTo(min, max);
    }
}
