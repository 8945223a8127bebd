package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model into LoadData for one target size and set of options; handles lets callers skip
 * loaders that would not accept the model.
 */
public interface ModelLoader<Model, Data> {
    /**
     * Holds the key identifying the source of the load, alternate keys and the fetcher that
     * retrieves the data.
     *
     * @param <Data> The type of data that will be loaded.
     */
    class LoadData<Data> {
        /**
         * A unique id identifying the source of the data retrieved by {@link #fetcher}.
         */
        public final com.bumptech.glide.load.Key sourceKey;

        /**
         * Additional keys that identify alternate possible mappings to the data retrieved by {@link
         * #fetcher}.
         */
        public final List<com.bumptech.glide.load.Key> alternateKeys;

        /**
         * The fetcher that retrieves the data represented by the model.
         */
        public final DataFetcher<Data> fetcher;

        /**
         * Form with no alternate keys; it passes on the shared immutable empty list.
         */
        public LoadData(
                @androidx.annotation.NonNull com.bumptech.glide.load.Key sourceKey, @androidx.annotation.NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<com.bumptech.glide.load.Key>emptyList(), fetcher);
        }

        public LoadData(
                @androidx.annotation.NonNull com.bumptech.glide.load.Key sourceKey,
                @androidx.annotation.NonNull List<com.bumptech.glide.load.Key> alternateKeys,
                @androidx.annotation.NonNull DataFetcher<Data> fetcher) {
            // A null argument makes construction fail, so all three fields are non-null once an
            // instance exists.
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returns a {@link ModelLoader.LoadData} containing information about how to retrieve data
     * represented by a given model, or {@code null} if the given model does not match one or more
     * constraints in the loader.
     *
     * @param model  The model representing a piece of data.
     * @param width  The width in pixels of the view or target the data will be displayed in.
     * @param height The height in pixels of the view or target the data will be displayed in.
     * @param options The options of the load.
     */
    @androidx.annotation.Nullable
    LoadData<Data> buildLoadData(@androidx.annotation.NonNull Model model, int width, int height,
                                 @androidx.annotation.NonNull com.bumptech.glide.load.Options options);

    /**
     * Returns {@code true} if the given model matches any constraints in this loader and a {@link
     * LoadData} object can successfully be provided in {@link #buildLoadData(Object, int, int,
     * com.bumptech.glide.load.Options)}.
     *
     * @param model The model representing a piece of data.
     */
    boolean handles(@androidx.annotation.NonNull Model model);
}
