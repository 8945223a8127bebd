package unnamed;

import cn.zz.facade.req.FavoriteListReq;
import cn.zz.facade.resp.Page;

import com.norronex.walker.bean.BaseResponse;
import com.norronex.walker.bean.UserFeedDynamicsResp;

import io.reactivex.Observable;

/**
 * The user's favourite posts, newest favourite first, shown like FeedFragment's list.
 */
public class CollectionFragment extends FeedFragment {

    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    @Override
    Observable<BaseResponse<Page<UserFeedDynamicsResp>>> request(int pageNum) {
        FavoriteListReq req = new FavoriteListReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        return ApiFactory.getApi().favoriteList(req);
    }
}
