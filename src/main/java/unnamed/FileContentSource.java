/*
 * Gives a local file's absolute path and opens a new stream on it; the cache listener is only
 * stored.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

class FileContentSource implements ContentSource {
    final ImageCache.CacheListener cacheParent;
    final File file;

    FileContentSource(ImageCache.CacheListener cl, File _file) {
        cacheParent = cl;
        file = _file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public InputStream open() throws IOException {

        // Each call opens a separate stream that the caller must close; a missing file throws
        // FileNotFoundException.
        return new FileInputStream(file);
    }
}
