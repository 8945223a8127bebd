/*
 * Exposes Kotlin's null-aware value comparison and its natural and reverse comparators to Java
 * callers as static methods.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level utilities for ordering values.
 * @see ComparisonsKt
 */
public final class Ordering {
    /**
     * Static-only holder; every method forwards unchanged to ComparisonsKt.
     */
    private Ordering() {

    }

    /**
     * Treats null as less than any non-null value and two nulls as equal; otherwise it uses
     * lhs.compareTo(rhs).
     */
    public static <T extends Comparable<?>> int compare(@Nullable T lhs, @Nullable T rhs) {
        return ComparisonsKt.compareValues(lhs, rhs);
    }

    @NotNull
    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return ComparisonsKt.naturalOrder();
    }

    @NotNull
    public static <T extends Comparable<? super T>> Comparator<T> reverseOrder() {
        return ComparisonsKt.reverseOrder();
    }
}
