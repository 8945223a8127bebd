package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image ImageCache reads: where it lives, and a new stream on it per open().
 */
interface ContentSource {
    String getPath();

    InputStream open() throws IOException;
}
