package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Returns the {@link java.nio.ByteBuffer} it is constructed with after rewinding it. */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    /** Constructor for the ByteBufferRewinder. */
    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position goes back to 0 and the limit is kept, so each call returns the same
     * instance. Casting to Buffer binds the call to Buffer.position(int), which older runtimes
     * also have.
     */
    @Override
    @androidx.annotation.NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    /** Factory for producing ByteBufferRewinders from ByteBuffers. */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @androidx.annotation.NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        @androidx.annotation.NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
