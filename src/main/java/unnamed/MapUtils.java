package unnamed;

import java.util.Map;

/**
 * Static map helpers that only forward to CollectionsImpl.
 */
public final class MapUtils extends CollectionsBase {
    /**
     * No instances; static access only.
     */
    private MapUtils() {
    }

    @InternalApi
    public static int mapCapacity(int expectedSize) {
        return CollectionsImpl.mapCapacity(expectedSize);
    }

    @NonNull
    public static <K, V> Map<K, V> emptyMap() {
        return CollectionsImpl.emptyMap();
    }

    @NonNull
    @SinceVersion(version = "1.1")
    public static <K, V> Map<K, V> copyOf(@NonNull Map<? extends K, ? extends V> map) {
        return CollectionsImpl.copyOf(map);
    }
}
