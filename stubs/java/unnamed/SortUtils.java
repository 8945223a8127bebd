/* Minimal type for the unidentified library fragment ItemComparator (an UNCLEAR row): the entries it orders. */
package unnamed;

final class SortUtils {
    static final class SortEntry {
        int primary;
        int secondary;
    }

    private SortUtils() {
    }
}
