package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.OtherDynamicsReq;
import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.UserFeedDynamicsResp;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import io.reactivex.Observable;

/**
 * The posts of one user (argument "user_id"), paged, shown like the home feed.
 */
public class FeedFragment extends BaseFragment {
    static final int PAGE_SIZE = 10;
    private static final String ARG_USER_ID = "user_id";
    XRecyclerView recyclerView;
    FeedAdapter adapter;
    int pageNum = 1;
    boolean loadingMore;

    public static FeedFragment newInstance(int userId) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_list);
        adapter = new FeedAdapter((BaseActivity) requireActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setXRecyclerListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                pageNum++;
                loadData();
            }
        });
        loadData();
    }

    /**
     * The page pageNum of this list's posts.
     */
    Observable<BaseResponse<Page<UserFeedDynamicsResp>>> request(int pageNum) {
        OtherDynamicsReq req = new OtherDynamicsReq();
        req.setOtherUserId(requireArguments().getInt(ARG_USER_ID));
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        return ApiFactory.getApi().otherDynamics(req);
    }

    private void loadData() {
        RxUtils.subscribe2(((BaseActivity) requireActivity()).requestTag, request(pageNum), new PageCallback());
    }

    /**
     * Puts one page into the list: a first page replaces it (an empty one shows the "no feed"
     * row), later pages are appended.
     */
    private final class PageCallback extends ItemViewHolder<Page<UserFeedDynamicsResp>> {
        private boolean hasMore = true;

        @Override
        public void onSuccess(Page<UserFeedDynamicsResp> page) {
            hasMore = page.getPages() > page.getPageNum();
            if (loadingMore) {
                adapter.addData(page.getList());
            } else {
                adapter.setData(HomeFragment.withPlaceholder(page.getList()));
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
