package unnamed;

/**
 * Stand-in for the anonymous MapCollections of androidx.collection's ArraySet: the set's entries by
 * index, each entry its own key.
 */
final class ArraySetCollections<E> extends MapCollections<E, E> {
    private final ArraySet<E> set;

    ArraySetCollections(ArraySet<E> set) {
        this.set = set;
    }

    @Override
    int colGetSize() {
        return set.size();
    }

    @Override
    Object colGetEntry(int index, int offset) {
        return set.valueAt(index);
    }

    @Override
    void colRemoveAt(int index) {
        set.removeAt(index);
    }
}
