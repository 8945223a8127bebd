package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.DynamicsReq;
import cn.zz.facade.resp.CommentResp;
import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.activity.CourtDetailActivity;
import com.norronex.walker.activity.FeedActivity;
import com.norronex.walker.bean.Comment;
import com.norronex.walker.bean.DynamicsResp;
import com.norronex.walker.bean.UserFeedDynamicsResp;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the feed of the user's community, newest first, paged; the community name leads to its
 * detail page and "发布" to a new post. Comments added in CommentActivity (request 10) come back
 * into their feed.
 */
public class HomeFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    XRecyclerView recyclerView;
    TextView courtNameText;
    FeedAdapter adapter;
    int pageNum = 1;
    boolean loadingMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courtNameText = view.findViewById(R.id.tv_home_court);
        recyclerView = view.findViewById(R.id.rv_home);
        adapter = new FeedAdapter((BaseActivity) requireActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setXRecyclerListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                pageNum++;
                loadData();
            }
        });
        courtNameText.setOnClickListener(v -> ActivityNav.start(requireActivity(), CourtDetailActivity.class));
        view.findViewById(R.id.tv_home_publish).setOnClickListener(v -> {
            ActivityNav.start(requireActivity(), FeedActivity.class);
            requireActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_default);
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
        loadingMore = false;
        pageNum = 1;
        loadData();
    }

    private void loadData() {
        DynamicsReq req = new DynamicsReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        RxUtils.subscribe2(((BaseActivity) requireActivity()).requestTag,
                ApiFactory.getApi().dynamics(req), new DynamicsCallback());
    }

    /**
     * CommentActivity's result: the feed at "position" gets "addCommentCount" more comments, and
     * "commentList" becomes its comment preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        int position = data.getIntExtra("position", -1);
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        UserFeedDynamicsResp feed = adapter.getItems().get(position);
        feed.setComments(feed.getComments() + data.getIntExtra("addCommentCount", 0));
        ArrayList<Comment> comments = data.getParcelableArrayListExtra("commentList");
        if (comments != null) {
            List<CommentResp> previews = new ArrayList<>();
            for (Comment comment : comments) {
                previews.add(comment.toCommentResp());
            }
            feed.setCommentRespList(previews);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Puts one page into the list: a first page replaces it (an empty one shows the "no feed"
     * row), later pages are appended.
     */
    private final class DynamicsCallback extends ItemViewHolder<DynamicsResp> {
        private boolean hasMore = true;

        @Override
        public void onSuccess(DynamicsResp data) {
            courtNameText.setText(data.getCourtName());
            Page<UserFeedDynamicsResp> page = data.getPage();
            hasMore = page.getPages() > page.getPageNum();
            if (loadingMore) {
                adapter.addData(page.getList());
            } else {
                adapter.setData(withPlaceholder(page.getList()));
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

    /**
     * The list itself, or for an empty first page the row FeedAdapter draws for id -1.
     */
    static List<UserFeedDynamicsResp> withPlaceholder(List<UserFeedDynamicsResp> list) {
        if (list != null && !list.isEmpty()) {
            return list;
        }
        UserFeedDynamicsResp placeholder = new UserFeedDynamicsResp();
        placeholder.setId(-1);
        List<UserFeedDynamicsResp> single = new ArrayList<>();
        single.add(placeholder);
        return single;
    }
}
