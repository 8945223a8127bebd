package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/**
 * An allocator that refuses every request. newInstance always throws, naming the class.
 */
final class ThrowingAllocator extends UnsafeAllocator {

    @Override
    public <T> T newInstance(Class<T> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
