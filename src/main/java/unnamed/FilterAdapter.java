/*
 * Adapts table rows to the filter host's criteria interface, answering rank and acceptance from
 * values each row already holds.
 */
package unnamed;

class FilterAdapter implements FilterHost.FilterCriteria<TableModel.Row> {

    final FilterHost delegate;

    FilterAdapter(FilterHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public int rank(TableModel.Row object) {
        return object.getRank();
    }

    @Override
    public boolean accept(TableModel.Row object) {
        return object.isAccepted();
    }
}
