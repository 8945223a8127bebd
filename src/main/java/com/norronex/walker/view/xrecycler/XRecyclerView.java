/*
 * Wraps a page owner's RecyclerView adapter in WrapAdapter, which shows a refresh header row
 * first, then any added header views, the owner's items, and a footer row last. A downward drag at
 * the top of the list grows the refresh header, and releasing at or past refreshHeight calls
 * startRefresh, which notifies the listener. Every scroll calls checkLoadMore, which asks the
 * listener for the next page when the last visible row comes within preload of the footer. The
 * refreshing, loadingMore and hasMore flags, shared by touch, scroll and completion calls, keep
 * these requests from overlapping, and DataForwarder keeps the wrapped list, empty view and footer
 * in step with the owner's adapter.
 */
package com.norronex.walker.view.xrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.view.LinearRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with a pull-to-refresh header, header views and a load-more footer. The adapter
 * given to setAdapter is wrapped; its positions stay its own. Refresh and load-more are reported
 * to the listener, and the page owner ends them with refreshComplete / loadMoreComplete.
 */
public class XRecyclerView extends LinearRecycleView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface XRecyclerListener extends LoadingListener {
    }

    /**
     * onCreateViewHolder checks these values before asking the owner's adapter, and header view i
     * gets TYPE_HEADER_FIRST + i, so the owner's view types must avoid -10001, -10002 and -20000
     * upward for as many headers as exist.
     */
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER_FIRST = -20000;

    private final TextView refreshHeader;
    private final TextView footer;
    private final List<View> headerViews = new ArrayList<>();
    /**
     * 50 dp in pixels (150 px at density 3); a pull reaching it starts a refresh on release, and
     * the header is held at this height while refreshing.
     */
    private final int refreshHeight;
    private LoadingListener listener;
    private Adapter<?> innerAdapter;
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private final AdapterDataObserver forwarder = new DataForwarder();
    private View emptyView;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int preload = 1;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean hasMore = true;
    /**
     * -1 means no reference point yet for the next move.
     */
    private float lastY = -1;
    /**
     * Current refresh header height in pixels; setHeaderHeight keeps it at zero or above.
     */
    private int headerHeight;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        refreshHeader = createStateText(context);
        footer = createStateText(context);
        // The refresh header starts collapsed and hidden.
        setHeaderHeight(0);
        // Every scroll callback re-checks whether the next page should be asked for.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private static TextView createStateText(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    public void setXRecyclerListener(LoadingListener listener) {
        this.listener = listener;
    }

    /**
     * Disabling collapses the header at once; a refresh already running keeps its flag until
     * refreshComplete.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            setHeaderHeight(0);
        }
    }

    /**
     * @param preload how many items before the end the next page is asked for
     */
    public void setLoadMoreEnabled(int preload, boolean enabled) {
        // The footer is re-evaluated at once, since disabling load-more hides it.
        this.preload = preload;
        loadMoreEnabled = enabled;
        updateFooter();
    }

    public void addHeaderView(View view) {
        // Header views show after the refresh header in the order added; the whole wrapped list is
        // rebound.
        headerViews.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer moves from the old inner adapter to the new one, while the RecyclerView's
        // own adapter is always the wrapper. With a null adapter and no header views, the list
        // still holds two rows: the refresh header and the footer.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(forwarder);
        }
        innerAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(forwarder);
        }
        super.setAdapter(wrapAdapter);
        wrapAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Shows the refresh header and asks the listener for the first page, after delayMillis (the
     * listener may still be set in the meantime).
     */
    public void autoRefresh(int delayMillis, boolean showHeader) {
        // The checks happen when the task runs, not when it is posted. With showHeader false,
        // startRefresh keeps the header height at whatever it was, so the refresh can run with the
        // header hidden.
        postDelayed(() -> {
            if (listener == null || refreshing) {
                return;
            }
            if (showHeader) {
                setHeaderHeight(refreshHeight);
            }
            startRefresh();
        }, delayMillis);
    }

    public void refreshComplete() {
        // refreshing is cleared first, so setHeaderHeight shows the pull text again rather than
        // the refreshing text.
        refreshing = false;
        setHeaderHeight(0);
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        // false stops checkLoadMore from asking again until startRefresh sets hasMore back to
        // true.
        this.hasMore = hasMore;
        updateFooter();
    }

    /**
     * Ends a refresh and a page load alike, then says whether more pages exist.
     */
    public void finishLoad(boolean hasMore) {
        refreshComplete();
        loadMoreComplete(hasMore);
    }

    /**
     * A load ended without a page: the spinners stop and the list stays as it was.
     */
    public void showError() {
        refreshComplete();
        // Passing the current hasMore leaves that flag as it was.
        loadMoreComplete(hasMore);
    }

    /**
     * A load brought no items: the empty view shows and no further page is asked for (until a
     * refresh).
     */
    public void showEmpty() {
        // The empty view is shown regardless of how many items the inner adapter holds.
        loadMoreComplete(false);
        if (emptyView != null) {
            emptyView.setVisibility(VISIBLE);
        }
    }

    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    public void scrollToItem(int position) {
        // Owner positions are shifted past the refresh header and header views; with two header
        // views, item 0 is wrapped position 3.
        scrollToPosition(position + headerCount());
    }

    public void destroy() {
        // With the listener cleared, pending autoRefresh tasks, pulls and load-more checks all do
        // nothing; the wrapper stays set as the adapter.
        listener = null;
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(forwarder);
        }
    }

    private int headerCount() {
        // The 1 is the refresh header row, which is always present.
        return 1 + headerViews.size();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // A missing inner adapter counts as empty.
            boolean empty = innerAdapter == null || innerAdapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }

    private void updateFooter() {
        boolean hasItems = innerAdapter != null && innerAdapter.getItemCount() > 0;
        // The footer is hidden when load-more is off, there are no items, or more pages exist and
        // none is loading; otherwise it shows the loading text while a page loads and the
        // end-of-list text once hasMore is false.
        if (!loadMoreEnabled || !hasItems || (hasMore && !loadingMore)) {
            footer.setVisibility(GONE);
        } else {
            footer.setVisibility(VISIBLE);
            footer.setText(loadingMore ? "正在加载..." : "没有更多了");
        }
    }

    private void setHeaderHeight(int height) {
        // Pulling back up can make the computed height negative, so it is clamped to 0, and a zero
        // height also hides the header.
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = headerHeight;
        refreshHeader.setLayoutParams(params);
        refreshHeader.setVisibility(headerHeight > 0 ? VISIBLE : GONE);
        // The text follows the state: refreshing text during a refresh, otherwise the release text
        // at or past refreshHeight and the pull text below it.
        if (refreshing) {
            refreshHeader.setText("正在刷新...");
        } else {
            refreshHeader.setText(headerHeight >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private void startRefresh() {
        // hasMore is reset so load-more works again after a refresh, and re-applying the current
        // height switches the header text. Every caller has already checked that listener is not
        // null.
        refreshing = true;
        hasMore = true;
        setHeaderHeight(headerHeight);
        listener.onRefresh();
    }

    /**
     * Any of these conditions skips the check; only a LinearLayoutManager can report the last
     * visible row.
     */
    private void checkLoadMore() {
        if (!loadMoreEnabled || loadingMore || refreshing || !hasMore || listener == null
                || innerAdapter == null || innerAdapter.getItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        // the end of a list longer than the screen came into view; the footer is the last position
        // of the wrapped list
        if (layoutManager.getItemCount() > layoutManager.getChildCount()
                && last >= wrapAdapter.getItemCount() - 1 - preload) {
            // Example: 20 owner items and one header view give 1 + 1 + 20 + 1 = 23 wrapped rows,
            // so with preload 1 the request fires once row 21, the last owner item, is visible.
            // loadingMore is set before calling the listener, so the scrolls that follow skip the
            // request.
            loadingMore = true;
            updateFooter();
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Pull handling runs only when it is enabled, no refresh is running and a listener exists;
        // otherwise the list handles touches as usual.
        if (pullRefreshEnabled && !refreshing && listener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // A down may have arrived while pull handling was off, so the first move sets
                    // the reference point instead.
                    if (lastY == -1) {
                        lastY = e.getRawY();
                    }
                    float dy = e.getRawY() - lastY;
                    lastY = e.getRawY();
                    // The header only changes when the list cannot scroll further up; it grows by
                    // half the finger travel, so 100 px of drag adds 50, and upward moves shrink
                    // it while it shows. Returning true keeps the list from scrolling too; once
                    // the header is back at 0 the move reaches the list.
                    if (!canScrollVertically(-1) && (dy > 0 || headerHeight > 0)) {
                        setHeaderHeight((int) (headerHeight + dy / 2));
                        if (headerHeight > 0) {
                            return true;
                        }
                    }
                    break;
                }
                // Every action other than down and move ends the pull: at or past refreshHeight
                // the header snaps to that height and a refresh starts; a smaller pull collapses
                // it.
                default:
                    lastY = -1;
                    if (headerHeight >= refreshHeight) {
                        setHeaderHeight(refreshHeight);
                        startRefresh();
                    } else if (headerHeight > 0) {
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        // The list gets every event except the moves consumed by a showing header.
        return super.onTouchEvent(e);
    }

    /**
     * Marks rows that belong to the wrapper rather than the owner, so binding skips them.
     */
    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Refresh header, header views, the page owner's items, then the footer.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Always at least 2: the refresh header and the footer.
            return headerCount() + (innerAdapter == null ? 0 : innerAdapter.getItemCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With two header views: position 0 is the refresh header, 1 and 2 have types -20000
            // and -19999, the last position is the footer, and every other position maps to owner
            // position minus 3.
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerCount()) {
                return TYPE_HEADER_FIRST + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position - headerCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                // The same view instance is returned every time, so it is taken off any previous
                // parent before a new holder wraps it.
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footer;
            } else if (viewType >= TYPE_HEADER_FIRST && viewType < TYPE_HEADER_FIRST + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER_FIRST);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else {
                // Rows with the owner's types get holders from the owner's adapter, and only those
                // rows are bound.
                return innerAdapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new FixedHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!(holder instanceof FixedHolder)) {
                ((Adapter) innerAdapter).onBindViewHolder(holder, position - headerCount());
            }
        }
    }

    /**
     * Passes the page owner's changes on to the wrapped list, shifted past the headers.
     */
    private final class DataForwarder extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // Any full change also re-checks the empty view and the footer, since the item count
            // may have changed.
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
            updateFooter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Ranges are shifted past the headers; with one header view, owner item 0 is wrapped
            // position 2.
            wrapAdapter.notifyItemRangeChanged(positionStart + headerCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserts, removes and moves are handled as a full change, so the empty view and
            // footer follow the new count.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
