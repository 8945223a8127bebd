/*
 * Binds a list of feed posts to a RecyclerView, using a placeholder row for items whose id is -1
 * and a full post row for all others. The full row shows author, text, images, location, counts,
 * up to three comments and the current user's like state. One click listener per row routes taps
 * to the comment, profile, place and complaint screens or to like and favorite requests. The
 * listener holds the position and post last bound, so bindData must run before its clicks act on
 * the right item, and text expansion is stored on the post so it survives row recycling.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.zz.facade.req.AddFavoriteReq;
import cn.zz.facade.req.FeedThumbUpReq;
import cn.zz.facade.resp.CommentResp;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chen.ninegrid.NineGridView;
import com.norronex.walker.GlideHelper;
import com.norronex.walker.R;
import com.norronex.walker.activity.CommentActivity;
import com.norronex.walker.activity.ComplaintActivity;
import com.norronex.walker.activity.CourtDetailActivity;
import com.norronex.walker.activity.MyImagePreviewActivity;
import com.norronex.walker.activity.UserInfoActivity;
import com.norronex.walker.bean.UserFeedDynamicsResp;
import com.norronex.walker.view.ExpandableTextView;

import java.util.List;

public class FeedAdapter extends BaseRecyclerAdapter<UserFeedDynamicsResp> {
    /**
     * View type for placeholder rows; full post rows use the literal 2, and both holder and layout
     * choice test only against this constant, so any other type gets the full post row.
     */
    private final static int VIEW_TYPE_DEFAULT = 1;
    /**
     * Host activity, used as context for views and intents and as the source of requestTag for
     * network requests.
     */
    private BaseActivity activity;
    /**
     * Adapts the static loadImage to the nine-grid loader interface; one instance is shared by
     * every row's grid adapter.
     */
    private com.chen.ninegrid.ImageLoader imageLoader;

    public FeedAdapter(BaseActivity activity) {
        this.activity = activity;
        this.imageLoader = (imageView, url) -> loadImage(imageView, url);
    }

    /**
     * Loads a grid thumbnail through Glide as a bitmap from the URL resolved by ApiFactory,
     * showing the default image while loading, on failure and when the resolved URL is null.
     * CenterCrop runs before RoundedCorners(8), so the corners are rounded on the cropped image
     * that fills the view.
     */
    private static void loadImage(ImageView imageView, String url) {
        GlideHelper.getViewRequestManager(imageView)
                .asBitmap()
                .load(ApiFactory.getImageUrl(url))
                .placeholder(R.drawable.ic_default_place)
                .error(R.drawable.ic_default_place)
                .fallback(R.drawable.ic_default_place)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    @Override
    public int getItemViewType(int position, UserFeedDynamicsResp dynamicsResp) {
        // An id of -1 marks a placeholder item: id -1 gives 1, id 57 gives 2.
        return dynamicsResp.getId() == -1 ? VIEW_TYPE_DEFAULT : 2;
    }

    @NonNull
    @Override
    protected BaseViewHolder<UserFeedDynamicsResp> onCreateViewHolder(ViewGroup parent, View itemView, int viewType) {
        // Placeholder rows get a holder that also receives this adapter; every other type gets a
        // full post holder.
        if (viewType == VIEW_TYPE_DEFAULT) {
            return new UserFeedDynamicsViewHolder(this, itemView);
        }
        return new FeedViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Mirrors the test in onCreateViewHolder, so each holder gets the layout whose views it
        // looks up.
        return viewType == VIEW_TYPE_DEFAULT ? R.layout.adapter_feed_view_default : R.layout.adapter_feed_flow;
    }

    /**
     * Holds the views of one full post row; views are looked up once and reused across binds, so
     * bindData resets every piece of state a previous item may have changed.
     */
    final class FeedViewHolder extends BaseViewHolder<UserFeedDynamicsResp> {
        private ImageView headImage;
        private TextView userName;
        private NineGridView nineGridView;
        private ExpandableTextView feedContent;
        private TextView locationText;
        private ImageView locationIcon;
        private TextView timeText;
        private TextView thumbUpText;
        private TextView selfThumbText;
        private LinearLayout commentContainer;
        private ImageView feedbackIcon;
        private View feedbackLayout;
        /**
         * One listener per holder, shared by every clickable view in the row; bindData updates the
         * item it acts on.
         */
        private FeedClickListener clickListener = new FeedClickListener();

        FeedViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.userHead);
            userName = itemView.findViewById(R.id.userName);
            nineGridView = itemView.findViewById(R.id.nineGrid);
            feedContent = itemView.findViewById(R.id.feedContent);
            locationText = itemView.findViewById(R.id.location);
            locationIcon = itemView.findViewById(R.id.locationIcon);
            timeText = itemView.findViewById(R.id.time);
            thumbUpText = itemView.findViewById(R.id.thumbUp);
            selfThumbText = itemView.findViewById(R.id.selfThump);
            commentContainer = itemView.findViewById(R.id.commentContainer);
            feedbackLayout = itemView.findViewById(R.id.llt_feedback);
            feedbackIcon = itemView.findViewById(R.id.feedback);

            itemView.setOnClickListener(clickListener);
            // These three views are only wired to the listener and never changed when binding, so
            // no field keeps them.
            itemView.findViewById(R.id.rlt_comment).setOnClickListener(clickListener);
            itemView.findViewById(R.id.addComment).setOnClickListener(clickListener);
            itemView.findViewById(R.id.llt_location).setOnClickListener(clickListener);
            feedbackIcon.setOnClickListener(clickListener);
            selfThumbText.setOnClickListener(clickListener);
            headImage.setOnClickListener(clickListener);
            // ExpandableTextView has its own setter for this; clicks it forwards reach the same
            // shared listener.
            feedContent.setOnclickListener(clickListener);
        }

        @Override
        protected void bindData(UserFeedDynamicsResp feed) {
            // Points the shared listener at this item first, so any tap after binding acts on this
            // post and position.
            clickListener.setData(getItemPosition(), feed);
            // A recycled row may have been left with its menu open, so the menu is closed and its
            // open marker cleared.
            feedbackLayout.setVisibility(View.GONE);
            feedbackIcon.setTag(null);
            // 是不是自己的
            if (feed.getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                // The menu icon is hidden on the signed-in user's own posts; the comparison needs
                // a non-null user id on the post.
                feedbackIcon.setVisibility(View.GONE);
            } else {
                feedbackIcon.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadHeadImage(headImage, feed.getHeadImg());
            String nickName = feed.getNickName();
            if (TextUtils.isEmpty(nickName)) {
                // Posts without a nickname show a fixed label instead of blank text.
                nickName = "设置昵称";
            }
            userName.setText(EmojiTextUtils.toEmojiText(nickName, userName.getTextSize()));
            String feedContentStr = feed.getContent();
            // Null or empty text hides the body entirely.
            if (TextUtils.isEmpty(feedContentStr)) {
                feedContent.setVisibility(View.GONE);
            } else {
                feedContent.setVisibility(View.VISIBLE);
                // Emoji size is fixed at 18 rather than read from the view, and the post's stored
                // expansion flag decides whether the text starts expanded.
                float textSize = 18f;
                feedContent.applyText(EmojiTextUtils.toEmojiText(feedContentStr, textSize), feed.isExpansion());
            }
            timeText.setText(DateUtil.formatTime(feed.getCreateTime().getTime()));
            // 设置NineGrid
            List<String> list = feed.getImgList();
            // The image list must be non-null. The ratio is set only for single-image posts, e.g.
            // width 800 and height 600 gives 1.333; a height of 0 or a null or non-numeric size
            // skips the call, since parseInt throws NumberFormatException for those.
            if (list.size() == 1) {
                try {
                    int width = Integer.parseInt(feed.getImageWidth());
                    int height = Integer.parseInt(feed.getImageHeight());
                    if (height > 0) {
                        nineGridView.setSingleImageRatio(width * 1f / height);
                    }
                } catch (NumberFormatException e) {
                }
            }
            // A new grid adapter is built on each bind, given the image list, the preview activity
            // class and the shared loader.
            nineGridView.setAdapter(new com.chen.ninegrid.preview.NineGridViewClickAdapter(list, activity, MyImagePreviewActivity.class, imageLoader));
            // 设置位置
            if ("1".equals(feed.getShowLocation())) {
                locationIcon.setVisibility(View.VISIBLE);
                locationText.setVisibility(View.VISIBLE);
                locationText.setText(feed.getAddress());
                ImageLoader.loadImage(locationIcon, 5, feed.getIcon());
            } else {
                locationIcon.setVisibility(View.GONE);
                locationText.setVisibility(View.GONE);
            }
            // 点赞数
            String thumbUpStr = feed.getThumbUp() + "赞   " + feed.getComments() + "评论";
            thumbUpText.setText(thumbUpStr);
            // Comment views from a previous bind are removed before new ones are added.
            commentContainer.removeAllViews();
            List<CommentResp> commentRespList = feed.getCommentRespList();
            int shown = 0;
            // shown is counted before the check, so the fourth comment breaks out of the loop and
            // at most three are added.
            for (CommentResp resp : commentRespList) {
                shown++;
                if (shown > 3) {
                    break;
                }
                ExpandableTextView textView = new ExpandableTextView(activity);
                textView.setTextSize(15);
                TextView contentView = textView.getContentTextView();
                contentView.setPadding(5, 5, 5, 5);
                contentView.setTextSize(15);
                contentView.setTextColor(Color.parseColor("#171E24"));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#4672A6"));
                // The nickname and the full-width colon after it carry the blue span; the comment
                // text appended next keeps the default colour set above.
                builder.append(TextUtils.concat(EmojiTextUtils.toEmojiText(resp.getNickName(), 15f), "："), color, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(EmojiTextUtils.toEmojiText(resp.getContent(), 15f));
                textView.setText(builder);
                commentContainer.addView(textView);
            }
            // This label depends on the total count from the server, not the list size: 5 comments
            // with 3 in the list show three rows plus the label.
            if (feed.getComments() > 3) {
                TextView textView = new AppCompatTextView(activity);
                textView.setPadding(5, 5, 5, 5);
                textView.setTextSize(15);
                textView.setTextColor(Color.parseColor("#4672A6"));
                textView.setText("更多评论");
                commentContainer.addView(textView);
            }
            // Any non-zero value means the current user has liked the post.
            boolean isZaned = feed.getSelfThumbUp() != 0;
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), isZaned ?
                    R.mipmap.ic_zaned : R.mipmap.ic_zan);
            Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            // setCompoundDrawables draws nothing without bounds, so they are set to the bitmap's
            // own size.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            selfThumbText.setCompoundDrawables(drawable, null, null, null);
            selfThumbText.setText(isZaned ? "已赞" : "赞");
        }

        /**
         * Routes every tap in a post row; each action reads position and feed as set by the latest
         * setData.
         */
        class FeedClickListener implements View.OnClickListener {

            int position;
            UserFeedDynamicsResp feed;

            private FeedClickListener() {
            }

            @Override
            public void onClick(View v) {
                // Every click first closes the feedback menu and clears the tag that marks it
                // open; the feedback icon reads whether it was open from menuOpen.
                Object menuOpen = feedbackIcon.getTag();
                feedbackLayout.setVisibility(View.GONE);
                feedbackIcon.setTag(null);
                // Views are told apart by id; ids not listed below only get the menu closed.
                switch (v.getId()) {
                    case R.id.rlt_comment:
                    case R.id.addComment: {
                        Intent intent = new Intent(activity, CommentActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("feedId", feed.getId());
                        // Starts the comment screen for a result with request code 10, passing the
                        // row position and post id; the opening animation is applied right after
                        // the start.
                        ActivityNav.startActivityForResult(activity, intent, 10);
                        activity.overridePendingTransition(R.anim.activity_open,
                                R.anim.activity_default);
                    }
                    break;
                    case R.id.userHead: {
                        Intent intent = new Intent(activity, UserInfoActivity.class);
                        // anonymous is true only when the post's anon field is the string "1".
                        intent.putExtra("anonymous", "1".equals(feed.getAnon()));
                        intent.putExtra("feed_id", feed.getId());
                        ActivityNav.startActivity(activity, intent);
                    }
                    break;
                    case R.id.v_expansion: {
                        // The clicked view's tag must hold the ExpandableTextView to toggle; the
                        // flag on the post flips too, so a later rebind restores the same state.
                        ExpandableTextView expandableView = (ExpandableTextView) v.getTag();
                        if (feed.isExpansion()) {
                            expandableView.collapse();
                            feed.setExpansion(false);
                        } else {
                            expandableView.expand();
                            feed.setExpansion(true);
                        }
                    }
                    break;
                    case R.id.selfThump: {
                        FeedThumbUpReq req = new FeedThumbUpReq();
                        req.setFeedId(feed.getId());
                        // A zero self-like flag sends a like request, otherwise a cancel request;
                        // both are tagged with the activity's requestTag and their callbacks
                        // receive this listener.
                        if (feed.getSelfThumbUp() == 0) {
                            RxUtils.subscribe2(activity.requestTag,
                                    ApiFactory.getApiService().feedThumbUp(req), new ThumbUpCallback(this));
                        } else {
                            RxUtils.subscribe2(activity.requestTag,
                                    ApiFactory.getApiService().cancelFeedThumbUp(req), new CancelThumbUpCallback(this));
                        }
                    }
                    break;
                    case R.id.llt_location: {
                        Intent intent = new Intent(activity, CourtDetailActivity.class);
                        intent.putExtra("poi", feed.getPoiId());
                        ActivityNav.startActivity(activity, intent);
                    }
                    break;
                    case R.id.feedback: {
                        // menuOpen was read before the close above, so a tap while the menu was
                        // open leaves it closed, and a tap while closed reopens it with a non-null
                        // marker; only the tag's non-nullness matters.
                        if (menuOpen == null) {
                            feedbackIcon.setTag(new byte[0]);
                            feedbackLayout.setVisibility(View.VISIBLE);
                            // The menu item handlers are rebound each time the menu opens and
                            // close it first; inside this lambda, this still refers to the click
                            // listener, which FavoriteCallback receives.
                            View.OnClickListener listener = (View.OnClickListener) menuView -> {
                                feedbackLayout.setVisibility(View.GONE);
                                feedbackIcon.setTag(null);
                                switch (menuView.getId()) {
                                    case R.id.college: {
                                        // A null or zero favorite flag means not yet favorited;
                                        // otherwise only a message is shown and no request is
                                        // sent.
                                        if (feed.getSelfFavorite() != null && feed.getSelfFavorite() != 0) {
                                            ErrorNotifier.getInstance().show("已经收藏!");
                                        } else {
                                            AddFavoriteReq req = new AddFavoriteReq();
                                            req.setFeedId(feed.getId());
                                            RxUtils.subscribe2(activity.requestTag,
                                                    ApiFactory.getApiService().addFavorite(req), new FavoriteCallback(this));
                                        }
                                    }
                                    break;
                                    case R.id.complaint: {
                                        Intent intent = new Intent(activity, ComplaintActivity.class);
                                        intent.putExtra("feed_id", feed.getId());
                                        ActivityNav.startActivity(activity, intent);
                                    }
                                    break;
                                }
                            };
                            feedbackLayout.findViewById(R.id.college).setOnClickListener(listener);
                            feedbackLayout.findViewById(R.id.complaint).setOnClickListener(listener);
                        }
                    }
                    break;
                }
            }

            /**
             * Called from bindData on every bind, so the listener always matches the row's current
             * item.
             */
            void setData(int position, UserFeedDynamicsResp feed) {
                this.position = position;
                this.feed = feed;
            }

            void refresh() {
                // Redraws every row in the adapter, not just this item's position.
                notifyDataSetChanged();
            }
        }
    }

}
