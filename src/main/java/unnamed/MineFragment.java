/*
 * Shows the signed-in user's head image, nickname and number, taken from UserManager, and sends
 * taps on the user row and the four entries to their activities through ActivityNav. Views are
 * looked up once in onViewCreated and held in fields that showUser fills. showUser runs from both
 * onResume and onHiddenChanged, because a fragment that is shown or hidden in place gets no
 * onResume; this way edits made in other screens appear on return. All five clickable views share
 * this fragment as their listener, and onClick tells them apart by id.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.R;
import com.norronex.walker.activity.CollectionActivity;
import com.norronex.walker.activity.MineActivity;
import com.norronex.walker.activity.MyFeedActivity;
import com.norronex.walker.activity.SettingActivity;
import com.norronex.walker.activity.WalletActivity;

/**
 * "Mine" tab: the signed-in user (opening the profile editor) and the ways to the wallet, own
 * posts, favourites and settings. The user is shown afresh whenever the tab comes into view.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    ImageView headImage;
    TextView nicknameText;
    TextView zzNumText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields stay null until this point, so showUser must not run before onViewCreated;
        // onResume comes after it in the fragment lifecycle.
        headImage = view.findViewById(R.id.iv_mine_head);
        nicknameText = view.findViewById(R.id.tv_mine_nickname);
        zzNumText = view.findViewById(R.id.tv_mine_zz_num);
        view.findViewById(R.id.llt_mine_user).setOnClickListener(this);
        view.findViewById(R.id.tv_mine_wallet).setOnClickListener(this);
        view.findViewById(R.id.tv_mine_feed).setOnClickListener(this);
        view.findViewById(R.id.tv_mine_collection).setOnClickListener(this);
        view.findViewById(R.id.tv_mine_setting).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        // The user is read afresh on every call rather than kept, so changes saved in other
        // screens show up here.
        LoginResp user = UserManager.getInstance().getLoginResp();
        ImageLoader.loadHeadImage(headImage, user.getHeadImg());
        // A null or empty nickname is replaced by a fixed prompt, so the row invites the user to
        // set one.
        String nickname = TextUtils.isEmpty(user.getNickName()) ? "设置昵称" : user.getNickName();
        nicknameText.setText(EmojiTextUtils.toEmojiText(nickname, nicknameText.getTextSize()));
        zzNumText.setText("走走号:" + user.getZzOpenid());
    }

    @Override
    public void onClick(View v) {
        // Any other id does nothing.
        switch (v.getId()) {
            case R.id.llt_mine_user:
                ActivityNav.start(requireActivity(), MineActivity.class);
                break;
            case R.id.tv_mine_wallet:
                ActivityNav.start(requireActivity(), WalletActivity.class);
                break;
            case R.id.tv_mine_feed:
                ActivityNav.start(requireActivity(), MyFeedActivity.class);
                break;
            case R.id.tv_mine_collection:
                ActivityNav.start(requireActivity(), CollectionActivity.class);
                break;
            case R.id.tv_mine_setting:
                ActivityNav.start(requireActivity(), SettingActivity.class);
                break;
        }
    }
}
