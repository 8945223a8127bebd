package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Stand-in for androidx.collection's package-private MapCollections, with the one view ArraySet
 * takes from it: the key set over an array-backed container, whose iterator walks the entries by
 * index and can remove the current one.
 */
abstract class MapCollections<K, V> {
    private Set<K> keySet;

    abstract int colGetSize();

    abstract Object colGetEntry(int index, int offset);

    abstract void colRemoveAt(int index);

    Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new Iterator<K>() {
                private int index;
                private boolean canRemove;

                @Override
                public boolean hasNext() {
                    // Reads the size afresh on each call; androidx's iterator takes it once when
                    // created and lowers it only on its own remove.
                    return index < colGetSize();
                }

                @Override
                @SuppressWarnings("unchecked")
                public K next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    canRemove = true;
                    return (K) colGetEntry(index++, 0);
                }

                @Override
                public void remove() {
                    if (!canRemove) {
                        throw new IllegalStateException();
                    }
                    colRemoveAt(--index);
                    canRemove = false;
                }
            };
        }

        @Override
        public int size() {
            return colGetSize();
        }
    }
}
