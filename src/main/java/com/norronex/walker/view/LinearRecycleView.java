/*
 * RecyclerView with a linear layout manager whose empty view follows the adapter. setAdapter moves
 * the RecycleDataObserver, which is given this view, from the old adapter to the new one.
 * updateEmptyView is package-visible and runs on setAdapter and on setEmptyView.
 */
package com.norronex.walker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out as a linear list, optionally with divider lines, that shows its empty view
 * while the adapter holds no item.
 */
public class LinearRecycleView extends RecyclerView {
    private final RecycleDataObserver dataObserver = new RecycleDataObserver(this);
    private DividerItemDecoration divider;
    private View emptyView;

    public LinearRecycleView(Context context) {
        this(context, null);
    }

    public LinearRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Starts as a vertical list; setLinearOrientation replaces the layout manager.
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * @param orientation RecyclerView.VERTICAL or HORIZONTAL
     * @param showDivider draws a line between the items
     */
    public void setLinearOrientation(int orientation, boolean showDivider) {
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        // The old divider is removed first, so repeated calls never stack two dividers.
        if (divider != null) {
            removeItemDecoration(divider);
            divider = null;
        }
        if (showDivider) {
            divider = new DividerItemDecoration(getContext(), orientation);
            addItemDecoration(divider);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering from the old adapter keeps its changes from reaching this view once it is
        // replaced.
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    void updateEmptyView() {
        if (emptyView != null) {
            Adapter adapter = getAdapter();
            // A null adapter counts as empty; the empty view shows for it or for zero items and
            // hides otherwise.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
