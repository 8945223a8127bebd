/* Minimal type for the unidentified library fragment FilterAdapter (an UNCLEAR row): the host whose filter
 * criteria it implements. */
package unnamed;

interface FilterHost {
    interface FilterCriteria<T> {
        int rank(T object);

        boolean accept(T object);
    }
}
