/*
 * Lists one user's posts page by page. newInstance stores the user id in the fragment arguments,
 * request reads it back for each page call, and firstPage swaps an empty first page for the
 * placeholder row.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.OtherDynamicsReq;
import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.UserFeedDynamicsResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * The posts of one user (argument "user_id"), paged, shown like the home feed.
 */
public class FeedFragment extends PagedListFragment<Page<UserFeedDynamicsResp>, UserFeedDynamicsResp> {
    /**
     * Also the page size sent with every request.
     */
    static final int PAGE_SIZE = 10;
    private static final String ARG_USER_ID = "user_id";

    /**
     * The id goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static FeedFragment newInstance(int userId) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpList(view.findViewById(R.id.rv_list), new FeedAdapter((BaseActivity) requireActivity()));
    }

    @Override
    Observable<BaseResponse<Page<UserFeedDynamicsResp>>> request(int pageNum) {
        OtherDynamicsReq req = new OtherDynamicsReq();
        // requireArguments throws if the fragment has no arguments, as when it was not made
        // through newInstance; arguments without the key read as 0.
        req.setOtherUserId(requireArguments().getInt(ARG_USER_ID));
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        return ApiFactory.getApi().otherDynamics(req);
    }

    /**
     * An empty first page shows the "no feed" row.
     */
    @Override
    List<UserFeedDynamicsResp> firstPage(List<UserFeedDynamicsResp> list) {
        return HomeFragment.withPlaceholder(list);
    }
}
