package unnamed;

import java.util.Comparator;

/**
 * Top-level utilities for ordering values.
 * @see Comparators
 */
public final class Ordering extends OrderingBase {
    /**
     * Static-only holder; every method forwards unchanged to Comparators.
     */
    private Ordering() {

    }

    public static <T extends Comparable<?>> int compare(@NullableParam T lhs, @NullableParam T rhs) {
        return Comparators.compare(lhs, rhs);
    }

    @NonNull
    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return Comparators.naturalOrder();
    }

    @NonNull
    public static <T extends Comparable<? super T>> Comparator<T> reverseOrder() {
        return Comparators.reverseOrder();
    }
}
