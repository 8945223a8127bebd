/*
 * Shows another user's profile, found either by user id or, when no user id is passed, by a feed
 * id. initialize picks the request from the intent extras, UserInfoCallback fills the views from
 * the response and sets up the action row, and onClick handles the back button, the action row and
 * the dynamics link. On the signed-in user's own profile the action row is a publish entry.
 * Otherwise it is an add-to-blacklist entry that asks for confirmation in a dialog and then sends
 * AddBlockReq through BlacklistCallback. The user id reaches the click handlers as view tags.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.AddBlockReq;
import cn.zz.facade.req.CourtNeighborReq;
import cn.zz.facade.req.OtherInfoReq;
import cn.zz.facade.resp.OtherInfoResp;

import com.norronex.walker.R;

import unnamed.ActivityNav;
import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.DefaultDialog;
import unnamed.Dimens;
import unnamed.EmojiTextUtils;
import unnamed.ImageLoader;
import unnamed.ItemViewHolder;
import unnamed.RxUtils;
import unnamed.UserManager;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These are intent extra keys read in initialize; a user id takes precedence over a feed id.
     */
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_FEED_ID = "feed_id";
    public static final String EXTRA_ANONYMOUS = "anonymous";


    private ImageView headImage;
    private TextView nameText, zzNumText, courtNameText;
    /**
     * Package-visible so BlacklistCallback can update it; its current text also decides what a
     * click on the action row does.
     */
    TextView blackOrFeedText;
    private View dynamicsView;

    /**
     * Read from EXTRA_ANONYMOUS. When it is set, the profile hides the account number and moves
     * the name down.
     */
    private boolean anonymous;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        nameText = findViewById(R.id.tv_name);
        courtNameText = findViewById(R.id.tv_court_name);
        zzNumText = findViewById(R.id.tv_zz_num);
        blackOrFeedText = findViewById(R.id.tv_black_or_feed);
        headImage = findViewById(R.id.iv_head);
        dynamicsView = findViewById(R.id.tv_dynamics);
        blackOrFeedLayout = findViewById(R.id.llt_black_or_feed);
    }

    /**
     * The result goes to BlacklistCallback, which updates the label only when the request
     * succeeds.
     */
    private void addToBlacklist(int userId) {
        AddBlockReq req = new AddBlockReq();
        req.setBlockUserId(userId);
        RxUtils.subscribe2(requestTag, ApiFactory.getApi().addBlock(req), new BlacklistCallback(this));
    }

    /**
     * Package-visible so BlacklistCallback can make it unclickable; UserInfoCallback sets its
     * click listener and, for other users, stores the user id in its tag.
     */
    View blackOrFeedLayout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llt_black_or_feed:
                //添加黑名单或者发布动态事件
                if ("加入黑名单".equals(blackOrFeedText.getText().toString())) {
                    // The label text serves as the state, so only a user not yet blacklisted leads
                    // here. The tag read on confirm is the Integer user id that UserInfoCallback
                    // stored on this row.
                    DefaultDialog.showDialog(this, null, "确定要将" + nameText.getText() + "加入黑名单吗?", null, (d, w) -> {
                        addToBlacklist((Integer) v.getTag());
                    });
                } else {
                    //跳转到发布动态界面
                    ActivityNav.start(UserInfoActivity.this, FeedActivity.class);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_default);
                }
                break;
            case R.id.tv_dynamics:
                Intent intent = new Intent(this, MyFeedActivity.class);
                // The tag holds the profile's user id, set in UserInfoCallback, so this opens that
                // user's feed list; the cast relies on the tag being an Integer.
                intent.putExtra(EXTRA_USER_ID, ((Integer) v.getTag()).intValue());
                ActivityNav.start(UserInfoActivity.this, intent);
                break;
            default:
        }
    }

    /**
     * Fills the profile from the response to either request; as an inner class it reaches the
     * activity's views and anonymous flag directly.
     */
    private final class UserInfoCallback extends ItemViewHolder<OtherInfoResp> {


        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(OtherInfoResp data) {
            String nickName = data.getNickName();
            // An empty or null nickname falls back to a placeholder prompt text.
            if (TextUtils.isEmpty(nickName)) {
                nickName = "设置昵称";
            }
            nameText.setText(EmojiTextUtils.toEmojiText(nickName, nameText.getTextSize()));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameText.getLayoutParams();

            // Anonymous profiles hide the account number row, so the name's top margin becomes
            // 30dp instead of 18dp.
            if (anonymous) {
                zzNumText.setVisibility(View.GONE);
                params.topMargin = Dimens.dpToPx(30);
            } else {
                zzNumText.setVisibility(View.VISIBLE);
                params.topMargin = Dimens.dpToPx(18);
                zzNumText.setText("走走号:" + data.getZzOpenid());
            }
            courtNameText.setText("小区名称:" + data.getCourtName());
            ImageLoader.display(headImage, data.getHeadImg());


            // Both ids are unboxed for the comparison, so each must be non-null.
            Integer curUserId = UserManager.getInstance().getUser().getUserId();
            Integer userId = data.getUserId();
            if (userId.intValue() == curUserId.intValue()) {
                // On the user's own profile the row becomes a publish entry with an icon on the
                // left. The bounds must be set explicitly because setCompoundDrawables uses the
                // drawable's bounds as given.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_other_user_feed);
                Drawable iconDrawable = new BitmapDrawable(getResources(), bitmap);
                iconDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                blackOrFeedText.setCompoundDrawables(iconDrawable, null, null, null);
                blackOrFeedText.setText("发表");
                blackOrFeedText.setTextColor(getResources().getColor(R.color.color_blue_fade2));
                blackOrFeedLayout.setOnClickListener(UserInfoActivity.this);
            } else {

                // A blocked value of 1 means the user is already blacklisted, so the row shows
                // that final state and gets no click listener. Otherwise the user id goes into the
                // row's tag for the confirm dialog.
                if (data.getBlocked() == 1) {
                    blackOrFeedText.setText("已加入黑名单");
                    blackOrFeedText.setTextColor(getResources().getColor(R.color.color_black_dark));
                    blackOrFeedLayout.setClickable(false);
                } else {
                    blackOrFeedText.setText("加入黑名单");
                    blackOrFeedText.setTextColor(getResources().getColor(R.color.color_blue_fade2));
                    blackOrFeedLayout.setTag(userId);
                    blackOrFeedLayout.setOnClickListener(UserInfoActivity.this);
                }
            }
            // This runs for every profile, so the dynamics link always carries the id of the user
            // whose feed it opens.
            dynamicsView.setTag(userId);
            dynamicsView.setOnClickListener(UserInfoActivity.this);

        }
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent there is nothing to look up, so the screen closes before any request
        // is sent.
        if (null == intent) {
            finish();
            return;
        }
        initStatusBar();
        setStatusBarColor(R.color.color_white);

        anonymous = intent.getBooleanExtra(EXTRA_ANONYMOUS, false);
        // -1 marks a missing extra. Only when the user id is missing is the feed id tried, and if
        // both are missing the screen closes.
        int userId = intent.getIntExtra(EXTRA_USER_ID, -1);//先获取别人用户的Id

        if (userId == -1) {
            int feedId = intent.getIntExtra(EXTRA_FEED_ID, -1);
            if (feedId == -1) {
                finish();
                return;
            }
            OtherInfoReq req = new OtherInfoReq();
            req.setFeedId(feedId);
            RxUtils.subscribe2(requestTag, ApiFactory.getApi().otherInfo(req), new UserInfoCallback());
        } else {
            CourtNeighborReq req = new CourtNeighborReq();
            req.setNeighborUserId(userId);
            RxUtils.subscribe2(requestTag, ApiFactory.getApi().courtNeighborInfo(req), new UserInfoCallback());
        }
    }

    /**
     * Requests start in initialize, so nothing is loaded here.
     */
    @Override
    protected void loadData() {
    }
}
