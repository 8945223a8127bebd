/*
 * Exposes ByteArrayOutputStream's internal buffer and byte count so callers can read written bytes
 * without the copy that toByteArray makes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Class extending {@link ByteArrayOutputStream} with exposed
 * underlying buffer.
 */
public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream() {
        super();
    }

    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    /**
     * Returns the live internal array; only its first getCount() bytes hold written data.
     */
    public byte[] getBuf() {
        return buf;
    }

    public int getCount() {
        return count;
    }
}
