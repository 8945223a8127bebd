/* Minimal type for the unidentified library fragment FilterAdapter (an UNCLEAR row): the rows it ranks. */
package unnamed;

interface TableModel {
    interface Row {
        int getRank();

        boolean isAccepted();
    }
}
