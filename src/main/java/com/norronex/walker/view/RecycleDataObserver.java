/*
 * Relays adapter data changes to a LinearRecycleView by calling its updateEmptyView on full
 * changes, insertions and removals.
 */
package com.norronex.walker.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听 RecycleView 的数据变化
 */
class RecycleDataObserver extends RecyclerView.AdapterDataObserver {

    private final LinearRecycleView owner;

    RecycleDataObserver(LinearRecycleView view){
        this.owner = view;
    }

    /**
     * Item range changes and moves are not overridden here, so they never call updateEmptyView.
     */
    @Override
    public void onChanged() {
        owner.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        owner.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        owner.updateEmptyView();
    }

}
