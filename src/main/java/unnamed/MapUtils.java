/*
 * Gives Java static entry points that forward straight to Kotlin's MapsKt. The private constructor
 * blocks instances.
 */
package unnamed;

import java.util.Map;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Static map helpers that only forward to MapsKt.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * Returns the initial hash-map capacity that Kotlin picks for the expected entry count.
     */
    @PublishedApi
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    @NotNull
    public static <K, V> Map<K, V> emptyMap() {
        return MapsKt.emptyMap();
    }

    @NotNull
    @SinceKotlin(version = "1.1")
    public static <K, V> Map<K, V> copyOf(@NotNull Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
