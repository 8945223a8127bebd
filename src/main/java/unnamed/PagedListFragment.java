/*
 * Subclasses call setUpList once their view exists and supply request. Every load goes through
 * loadData, which subscribes request(pageNum) under the activity's requestTag and feeds the answer
 * to a new PageCallback. Two fields carry state from a trigger to its answer: pageNum is the page
 * asked for, and loadingMore tells the callback whether to append or replace and which end-of-load
 * call to make. showAnswer and firstPage are hooks for answers that wrap the page and for
 * adjusting the rows of a first page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import io.reactivex.Observable;

import java.util.List;

/**
 * A paged list (R.layout.fragment_list unless a subclass inflates its own): pull to refresh loads
 * the first page again, scrolling to the end loads the next. D is the answer, T a row.
 */
public abstract class PagedListFragment<D, T> extends BaseFragment {
    XRecyclerView recyclerView;
    BaseRecyclerAdapter<T> adapter;
    /**
     * Pages are counted from 1. A refresh resets the count to 1, and each load-more adds one
     * before requesting.
     */
    int pageNum = 1;
    boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    /**
     * Shows the list in recyclerView with adapter's rows and loads its first page.
     */
    void setUpList(XRecyclerView recyclerView, BaseRecyclerAdapter<T> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        recyclerView.setXRecyclerListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // The flag is set before loadData, so the callback answering this request appends
                // its rows.
                loadingMore = true;
                pageNum++;
                loadData();
            }
        });
        refreshData();
    }

    /**
     * Loads the first page again; before the view exists there is nothing to refresh.
     */
    public void refreshData() {
        if (recyclerView == null) {
            return;
        }
        // Clearing loadingMore makes the answer replace the rows and end with finishLoad instead
        // of loadMoreComplete.
        loadingMore = false;
        pageNum = 1;
        loadData();
    }

    private void loadData() {
        // The activity's requestTag groups this call with the activity's other calls in RxUtils,
        // so unsubscribing that tag drops it. The fragment must be attached to a BaseActivity, or
        // the cast fails.
        RxUtils.subscribe2(((BaseActivity) requireActivity()).requestTag, request(pageNum), new PageCallback());
    }

    /**
     * The page pageNum of this list.
     */
    abstract Observable<BaseResponse<D>> request(int pageNum);

    /**
     * The page in an answer, after showing what else it holds; an answer that is a bare page is the page.
     */
    @SuppressWarnings("unchecked")
    Page<T> showAnswer(D data) {
        return (Page<T>) data;
    }

    /**
     * The rows a first page shows.
     */
    List<T> firstPage(List<T> list) {
        return list;
    }

    /**
     * Puts one page into the list: a first page replaces it, later pages are appended.
     */
    private final class PageCallback extends ItemViewHolder<D> {
        private boolean hasMore = true;

        @Override
        public void onSuccess(D data) {
            Page<T> page = showAnswer(data);
            // pages is the total page count. With 3 pages, page 2 gives hasMore true and page 3
            // gives false.
            hasMore = page.getPages() > page.getPageNum();
            if (loadingMore) {
                adapter.addData(page.getList());
            } else {
                adapter.setData(firstPage(page.getList()));
            }
        }

        @Override
        public void onFinish() {
            if (loadingMore) {
                recyclerView.loadMoreComplete(hasMore);
            } else {
                recyclerView.finishLoad(hasMore);
            }
        }
    }
}
