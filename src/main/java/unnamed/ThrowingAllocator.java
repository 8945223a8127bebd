package unnamed;

/**
 * An allocator that refuses every request. allocateInstance always throws, naming the class.
 */
final class ThrowingAllocator extends Invocation {

    @Override
    public <T> T allocateInstance(Class<T> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
