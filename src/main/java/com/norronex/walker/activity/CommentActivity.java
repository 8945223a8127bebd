/*
 * Comment list for one feed item, shown in a window pinned to the bottom of the screen, with an
 * emoji panel for writing. initPage reads the feed id and list position from the intent, sizes the
 * window, and builds the emoji pages; it uses views assigned in bindViews, so those must be bound
 * first. loadData requests one page of comments for FeedDetailCallback to handle. Refresh and
 * load-more reset or advance pageNum before calling loadData again. On finish, the added-comment
 * count and the adapter's comments go back to the caller under the original position.
 */
package com.norronex.walker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zz.facade.req.AddCommentReq;
import cn.zz.facade.req.FeedDetailReq;
import cn.zz.facade.resp.CommentResp;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;
import com.norronex.walker.bean.Comment;
import com.norronex.walker.emoji.EmojiData;
import com.norronex.walker.emoji.EmojiIndicatorView;
import com.norronex.walker.emoji.EmojiPagerAdapter;
import com.norronex.walker.emoji.EmotionKeyboard;
import com.norronex.walker.view.xrecycler.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.CommentAdapter;
import unnamed.Dimens;
import unnamed.EmojiTextUtils;
import unnamed.RxUtils;
import unnamed.StatusBarUtil;

public class CommentActivity extends BaseActivity
        implements View.OnClickListener, XRecyclerView.XRecyclerListener {

    TextView peopleNumText;
    TextView addressText;
    ImageView locationIcon;
    EmojiAppCompatEditText inputEdit;
    XRecyclerView recyclerView;
    CommentAdapter commentAdapter;
    /**
     * This class only reads it, in finish, where a value above zero adds the result intent.
     */
    int commentCount;
    private int feedId;
    /**
     * Set true by onLoadMore and false by onRefresh; nothing in this class reads it.
     */
    boolean loadingMore;
    /**
     * 1-based page index sent by loadData; onRefresh puts it back to 1 and onLoadMore raises it
     * before loading.
     */
    private int pageNum = 1;
    private int position;
    private ViewPager viewPager;
    private EmotionKeyboard emotionKeyboard;
    EmojiIndicatorView indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setupToolbar();
        Intent intent = getIntent();
        // -1 when the extra is absent; it is only echoed back in the result from finish.
        position = intent.getIntExtra("position", -1);
        feedId = intent.getIntExtra("feedId", -1);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = MyApp.screenWidth;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.2f;
        float percent = 0.8f;
        // Window height is 80% of the screen: a 2000-pixel screen gives a 1600-pixel window.
        lp.height = (int) (MyApp.screenHeight * percent);
        dialogWindow.setAttributes(lp);

        recyclerView.setLinearOrientation(RecyclerView.VERTICAL, true);
        commentAdapter = new CommentAdapter(getActivityContext());
        recyclerView.setAdapter(commentAdapter);

        int space = Dimens.dpToPx(6);
        // Seven emoji columns with eight 6dp gaps: at 1080 px wide and 18 px per 6dp, (1080 - 144)
        // / 7 = 133 px per cell.
        int gridEmojiWidth = (MyApp.screenWidth - space * 8) / 7;

        emotionKeyboard = EmotionKeyboard.newInstance(dialogWindow, MyApp.screenHeight);
        // The keyboard helper toggles between the soft keyboard and the llt_emoji panel for
        // inputEdit, using iv_emoji as the switch and topPanel as the content above.
        emotionKeyboard.setEmojiPanel(findViewById(R.id.llt_emoji))
                .setContentView(findViewById(R.id.topPanel))
                .bindEditText(inputEdit)
                .bindToggleButton((ImageView) findViewById(R.id.iv_emoji))
                .setup();

        List<GridView> pages = new ArrayList<>();
        List<Integer> emojiList = new ArrayList<>();
        // Emojis are split into pages of 27: 60 emojis give two full pages and a third with 6.
        final int EACH_PAGE_EMOJI_COUNT = 27;
        for (int i = 0; i < EmojiData.getEmojis().size(); i++) {
            emojiList.add(EmojiData.getEmojiCode(i));
            if (emojiList.size() == EACH_PAGE_EMOJI_COUNT) {
                pages.add(EmojiData.createPage(this, emojiList, space, gridEmojiWidth));
                // A fresh list is started once a page is handed to createPage, so no page ever
                // holds more than 27 entries.
                emojiList = new ArrayList<>();
            }

        }

        // Adds the final partial page; when the count is an exact multiple of 27 this list is
        // empty and no extra page is made.
        if (emojiList.size() > 0) {
            pages.add(EmojiData.createPage(this, emojiList, space, gridEmojiWidth));
        }

        // One indicator dot per emoji page.
        indicator.setDotCount(pages.size());
        PagerAdapter mAdapter = new EmojiPagerAdapter(pages);
        viewPager.setAdapter(mAdapter);
        // Pager height fits four rows plus five gaps: with 133 px cells and 18 px gaps, 4 * 133 +
        // 5 * 18 = 622 px.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                gridEmojiWidth * 4 + space * 5
        ));
    }

    @Override
    protected void loadData() {
        FeedDetailReq feedDetailReq = new FeedDetailReq();
        feedDetailReq.setFeedId(feedId);
        // Ten comments per page; pageNum picks which ten.
        feedDetailReq.setPageSize(10);
        feedDetailReq.setPageNum(pageNum);
        RxUtils.subscribe(requestTag, ApiFactory.getApi().commentList(feedDetailReq),
                new FeedDetailCallback(this));
    }

    @Override
    protected void bindViews() {
        peopleNumText = findViewById(R.id.tv_people_num);
        addressText = findViewById(R.id.tv_location_address);
        locationIcon = findViewById(R.id.iv_location_icon);
        inputEdit = findViewById(R.id.emt);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        recyclerView = findViewById(R.id.bottom_dialog_rv);
    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.send).setOnClickListener(this);
        recyclerView.setXRecyclerListener(this);
        viewPager.addOnPageChangeListener(new CommentPageListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down can close the panel; when onBackPressed reports it handled the touch,
        // the event is consumed and goes no further.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (emotionKeyboard != null) {
                if (isInEmojiPanelArea(event.getY())) {
                    if (emotionKeyboard.onBackPressed()) {
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isInEmojiPanelArea(float y) {
        int y2 = (int) y;
        // The boundary is 4/5 of the screen height minus the status bar, navigation bar, saved
        // keyboard height and 55dp. For example, a 2000 px screen gives 1600. With 60 + 100 + 700
        // + 165 subtracted, the boundary is 575, so a touch at y = 400 returns true.
        int marginTop = MyApp.screenHeight*4/5;
        int marginBottom = StatusBarUtil.getStatusBarHeight(this)
                + emotionKeyboard.getNavigationBarHeight()
                + emotionKeyboard.getSavedKeyboardHeight() + Dimens.dpToPx(55);
        return y2 <= marginTop - marginBottom;
    }

    @Override
    public void finish() {
        // If the emoji panel was open, this call only closes it and the activity stays.
        if (emotionKeyboard.hideEmojiPanelIfShown()) return;
        // A result is set only when the adapter has comments and commentCount is above zero. Each
        // CommentResp is wrapped in a Comment so the list can travel as a serializable extra.
        if (!commentAdapter.isEmptyState() && commentCount > 0) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("addCommentCount", commentCount);
            ArrayList<Comment> commentList = new ArrayList<>();
            for (CommentResp resp: commentAdapter.getComments()) {
                commentList.add(new Comment(resp));
            }
            intent.putExtra("commentList", commentList);
            setResult(RESULT_OK, intent);
        }
        super.finish();
        // Runs after super.finish so the closing animation replaces the default transition.
        overridePendingTransition(R.anim.activity_default, R.anim.activity_close);
    }

    @Override
    public void onBackPressed() {
        // Back closes the emoji panel first; a second back reaches finish, where the panel check
        // then returns false.
        if (!emotionKeyboard.hideEmojiPanelIfShown()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.send:
                sendComment();
                break;
            default:
                break;
        }
    }

    private void sendComment() {
        Editable content = inputEdit.getText();
        // Null, empty or blank input sends nothing. Otherwise the text is trimmed and escaped
        // before sending.
        if (content == null) return;
        if (TextUtils.isEmpty(content.toString().trim())) {
            return;
        }
        AddCommentReq commentReq = new AddCommentReq();
        commentReq.setContent(EmojiTextUtils.escapeUnicode(content.toString().trim()));
        commentReq.setFeedId(feedId);
        RxUtils.subscribe(requestTag, ApiFactory.getApi().addComment(commentReq),
                new CommentSubmitCallback(this));
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page for a full reload.
        loadingMore = false;
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page before requesting it.
        loadingMore = true;
        pageNum++;
        loadData();
    }
}
