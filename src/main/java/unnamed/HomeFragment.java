/*
 * Shows the home feed through PagedListFragment. request builds each page call, showAnswer puts
 * the court name into the header and hands the page back, and firstPage substitutes a placeholder
 * row for an empty first page. courtNameText is found in onViewCreated and is then written by
 * every showAnswer call. onActivityResult patches one row in place from CommentActivity's extras
 * instead of reloading the list.
 */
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
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.Comment;
import com.norronex.walker.bean.DynamicsResp;
import com.norronex.walker.bean.UserFeedDynamicsResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the feed of the user's community, newest first, paged; the community name leads to its
 * detail page and "发布" to a new post. Comments added in CommentActivity (request 10) come back
 * into their feed.
 */
public class HomeFragment extends PagedListFragment<DynamicsResp, UserFeedDynamicsResp> {
    private static final int PAGE_SIZE = 10;
    TextView courtNameText;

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
        courtNameText.setOnClickListener(v -> ActivityNav.start(requireActivity(), CourtDetailActivity.class));
        view.findViewById(R.id.tv_home_publish).setOnClickListener(v -> {
            ActivityNav.start(requireActivity(), FeedActivity.class);
            // Called right after starting FeedActivity, so the open animation replaces the default
            // transition for that start.
            requireActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_default);
        });
        setUpList(view.findViewById(R.id.rv_home), new FeedAdapter((BaseActivity) requireActivity()));
    }

    @Override
    Observable<BaseResponse<DynamicsResp>> request(int pageNum) {
        DynamicsReq req = new DynamicsReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        return ApiFactory.getApi().dynamics(req);
    }

    /**
     * CommentActivity's result: the feed at "position" gets "addCommentCount" more comments, and
     * "commentList" becomes its comment preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled results and results without an intent.
        if (requestCode != 10 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        int position = data.getIntExtra("position", -1);
        // The position comes back in the extras and may not fit the current list, for example -1
        // when the extra is missing, so such values are dropped.
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        UserFeedDynamicsResp feed = adapter.getItems().get(position);
        // Adds the delta rather than setting a total: 3 comments plus an addCommentCount of 2
        // gives 5, and a missing extra adds 0.
        feed.setComments(feed.getComments() + data.getIntExtra("addCommentCount", 0));
        ArrayList<Comment> comments = data.getParcelableArrayListExtra("commentList");
        // Without a commentList extra the existing preview stays; with one, the preview is
        // replaced by the converted comments.
        if (comments != null) {
            List<CommentResp> previews = new ArrayList<>();
            for (Comment comment : comments) {
                previews.add(comment.toCommentResp());
            }
            feed.setCommentRespList(previews);
        }
        // Only this row is rebound, so the scroll position and the other rows stay as they are.
        adapter.notifyItemChanged(position);
    }

    @Override
    Page<UserFeedDynamicsResp> showAnswer(DynamicsResp data) {
        // Runs on each answer, so the header follows the latest court name.
        courtNameText.setText(data.getCourtName());
        return data.getPage();
    }

    /**
     * An empty first page shows the "no feed" row.
     */
    @Override
    List<UserFeedDynamicsResp> firstPage(List<UserFeedDynamicsResp> list) {
        return withPlaceholder(list);
    }

    /**
     * The list itself, or for an empty first page the row FeedAdapter draws for id -1.
     */
    static List<UserFeedDynamicsResp> withPlaceholder(List<UserFeedDynamicsResp> list) {
        // A non-empty list is returned as the same object. Null or empty gives a new one-element
        // list holding a UserFeedDynamicsResp whose id is -1.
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
