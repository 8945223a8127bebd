package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.req.CourtReq;
import cn.zz.facade.resp.CourtResp;
import cn.zz.facade.resp.CourtUserResp;
import cn.zz.facade.resp.Page;

import com.norronex.walker.R;
import com.norronex.walker.activity.UserInfoActivity;
import com.norronex.walker.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * Neighbourhood tab: the community (picture, name, number of neighbours) and its neighbours ranked
 * by likes, paged; a neighbour opens their profile.
 */
public class CycleFragment extends PagedListFragment<CourtResp, CourtUserResp> {
    private static final int PAGE_SIZE = 20;
    ImageView iconView;
    TextView nameText;
    TextView neighborText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cycle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconView = view.findViewById(R.id.iv_cycle_icon);
        nameText = view.findViewById(R.id.tv_cycle_name);
        neighborText = view.findViewById(R.id.tv_cycle_neighbor);
        CourtUserAdapter adapter = new CourtUserAdapter();
        adapter.setOnItemClickListener((v, user, position) -> {
            Intent intent = new Intent(requireActivity(), UserInfoActivity.class);
            intent.putExtra(UserInfoActivity.EXTRA_USER_ID, user.getUserId().intValue());
            ActivityNav.start(requireActivity(), intent);
        });
        setUpList(view.findViewById(R.id.rv_cycle), adapter);
    }

    @Override
    Observable<BaseResponse<CourtResp>> request(int pageNum) {
        CourtReq req = new CourtReq();
        req.setPageNum(pageNum);
        req.setPageSize(PAGE_SIZE);
        return ApiFactory.getApi().court(req);
    }

    @Override
    Page<CourtUserResp> showAnswer(CourtResp data) {
        ImageLoader.load(iconView, data.getIcon());
        nameText.setText(data.getCourtName());
        neighborText.setText(data.getCourtNeighbor() + "邻居");
        return data.getPage();
    }

    /**
     * Ranking rows: place, avatar, name, likes and posts.
     */
    static final class CourtUserAdapter extends BaseRecyclerAdapter<CourtUserResp> {

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_court_user;
        }

        @Override
        protected BaseViewHolder<CourtUserResp> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new BaseViewHolder<CourtUserResp>(itemView) {
                @Override
                protected void bind(CourtUserResp user) {
                    ((TextView) itemView.findViewById(R.id.tv_user_rank)).setText(String.valueOf(getItemPosition() + 1));
                    ImageLoader.loadHeadImage(itemView.findViewById(R.id.iv_user_head), user.getHeadImg());
                    TextView name = itemView.findViewById(R.id.tv_user_name);
                    String nickName = TextUtils.isEmpty(user.getNickName()) ? "设置昵称" : user.getNickName();
                    name.setText(EmojiTextUtils.toEmojiText(nickName, name.getTextSize()));
                    ((TextView) itemView.findViewById(R.id.tv_user_count)).setText(
                            user.getThumbUp() + "赞  " + user.getPublishCount() + "动态");
                }
            };
        }
    }
}
