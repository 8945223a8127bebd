/*
 * Keeps image header parsers in registration order, with both methods locking on the instance.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList<>();

    @androidx.annotation.NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        // Hands out the backing list itself, so parsers added later show up in it.
        return parsers;
    }

    public synchronized void add(@androidx.annotation.NonNull ImageHeaderParser parser) {
        parsers.add(parser);
    }
}
