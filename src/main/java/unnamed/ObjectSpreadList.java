/*
 * Gathers values into one list in insertion order, either singly or by flattening an array,
 * collection, iterable or iterator into its elements, and then copies them out as an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectSpreadList {
    private final ArrayList<Object> items;

    public ObjectSpreadList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public int size() {
        return items.size();
    }

    public void spread(Object value) {
        // A null spread adds nothing, whereas add(null) stores a null entry.
        if (value != null) {
            // This matches arrays of any reference type but not primitive arrays such as int[],
            // which fall through to the exception.
            if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                if (array.length > 0) {
                    items.ensureCapacity(items.size() + array.length);
                    Collections.addAll(items, array);
                }
            } else if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else if (value instanceof Iterable) {
                Iterable<?> iterable = (Iterable<?>) value;
                for (Object child : iterable) {
                    items.add(child);
                }
            } else if (value instanceof Iterator) {
                Iterator<?> iterator = (Iterator<?>) value;
                // This drains the iterator, so it is exhausted once the call returns.
                while (iterator.hasNext()) {
                    items.add(iterator.next());
                }
            } else {
                throw new UnsupportedOperationException("Don't know how to spread " + value.getClass());
            }
        }
    }

    public void add(Object value) {
        items.add(value);
    }

    /**
     * Follows List.toArray: if out is large enough it is filled and returned, otherwise a new
     * array of out's component type is returned.
     */
    public Object[] toArray(Object[] out) {
        return items.toArray(out);
    }
}
