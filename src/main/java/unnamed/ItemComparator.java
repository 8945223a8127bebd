/*
 * Orders entries by primary ascending, ties by secondary descending: (1,5) precedes (1,2), and
 * both precede (2,9).
 */
package unnamed;

import java.util.Comparator;

final class ItemComparator implements Comparator<SortUtils.SortEntry> {

    @Override
    public int compare(SortUtils.SortEntry a, SortUtils.SortEntry b) {
        if (a.primary < b.primary) {
            return -1;
        } else if (a.primary > b.primary) {
            return 1;
        } else if (a.secondary < b.secondary) {
            return 1;
        } else if (a.secondary > b.secondary) {
            return -1;
        }
        return 0;
    }

}
