/*
 * CommentAdapter shows a list of CommentResp items. An item whose id is -1 is a text row drawn
 * with the view_text layout; every other item is a comment row. Each comment row shows the author,
 * emoji-rendered content, avatar, time, and a thumb-up icon with its count. Each row holder keeps
 * one click listener, and bind points it at the current comment. Tapping the avatar opens the
 * user's profile. Tapping the thumb sends a thumb-up or a cancel request, subscribed under the
 * fragment's tag; refresh redraws every row.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zz.facade.req.CommentThumbUpReq;
import cn.zz.facade.resp.CommentResp;

import com.norronex.walker.R;
import com.norronex.walker.activity.UserInfoActivity;
import com.norronex.walker.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentResp> {

    /**
     * Supplies the context for navigation and the tag that request subscriptions are registered
     * under.
     */
    private ApiView fragment;
    /**
     * Items with id -1 get this type; all others get 2.
     */
    private final static int TYPE_TEXT = 1;

    public CommentAdapter(ApiView fragment) {
        this.fragment = fragment;
    }

    public boolean isEmptyState(){
        // True only for a list of exactly one text row: [text] gives true, [text, comment] gives
        // false, and an empty list gives false.
        return getItemCount() == 1 && getItemViewType(0) == TYPE_TEXT;
    }

    /**
     * True while the text row stands in for the comments, so a new comment replaces it.
     */
    public boolean hasDraft() {
        return isEmptyState();
    }

    public void insertComment(int index, CommentResp comment) {
        // List.add rules apply: index must be from 0 to size, and later items shift up by one.
        getItems().add(index, comment);
    }

    /**
     * The comments shown, without the text row.
     */
    public List<CommentResp> getComments() {
        List<CommentResp> comments = new ArrayList<>();
        for (CommentResp comment : getItems()) {
            // Drops text rows by their -1 id, so a list holding only the text row gives an empty
            // list.
            if (comment.getId().intValue() != -1) {
                comments.add(comment);
            }
        }
        return comments;
    }

    @Override
    public int getItemViewType(int position, CommentResp data) {
        return data.getId().intValue() == -1 ? TYPE_TEXT : 2;
    }

    @NonNull
    @Override
    protected BaseViewHolder<CommentResp> onCreateViewHolder(ViewGroup parent, View item, int viewType) {
        switch (viewType) {
            case TYPE_TEXT:
                // Any view type other than TYPE_TEXT falls through to a comment holder.
                return new TextViewHolder(this, item);

        }
        CommentViewHolder viewHolder = new CommentViewHolder(item);
        return viewHolder;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType){
            case TYPE_TEXT:
                // The layout choice mirrors onCreateViewHolder, so a TYPE_TEXT item is matched
                // with the view_text layout.
                return R.layout.view_text;
        }
        return R.layout.adapter_comment;
    }

    final class CommentViewHolder extends BaseViewHolder<CommentResp> {

        /**
         * One listener per holder, reused across rebinds; bind updates its target so clicks act on
         * the comment currently shown.
         */
        private CommentClickListener clickListener;

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            usernameView = itemView.findViewById(R.id.tv_comment_username);
            headView = itemView.findViewById(R.id.iv_comment_head);
            contentView = itemView.findViewById(R.id.tv_comment_content);
            thumbView = itemView.findViewById(R.id.tv_comment_thump);
            timeView = itemView.findViewById(R.id.tv_comment_time);
            clickListener = new CommentClickListener();
            thumbView.setOnClickListener(clickListener);
            headView.setOnClickListener(clickListener);
        }

        private TextView usernameView;
        private ImageView headView;
        private ExpandableTextView contentView;
        private TextView thumbView;
        private TextView timeView;

        private Context context;

        @Override
        protected void bind(CommentResp comment) {
            // The listener must be updated before anything else so a recycled row does not act on
            // the comment it showed before.
            clickListener.setData(getPosition(), comment);
            String name = comment.getNickName();
            // A null or empty nickname shows the placeholder label instead.
            name = TextUtils.isEmpty(name) ? "设置昵称" : name;
            usernameView.setText(EmojiTextUtils.toEmojiText(name, usernameView.getTextSize()));
            // Content size is fixed at 14 and the emoji are scaled to the same 14 so they line up
            // with the text.
            contentView.setTextSize(14f);
            contentView.setText(EmojiTextUtils.toEmojiText(comment.getContent(), 14f));
            ImageLoader.load(headView, comment.getHeadImg());
            timeView.setText(DateUtil.format(comment.getCreateTime().getTime()));

            // Any non-zero selfThumbUp counts as "already liked" and picks the filled icon.
            boolean thumbPut = comment.getSelfThumbUp().intValue() != 0;
            Bitmap imageOfThump = BitmapFactory.decodeResource(context.getResources(), thumbPut ? R.mipmap.ic_zaned : R.mipmap.ic_zan);
            Drawable thumpWrapper = new BitmapDrawable(context.getResources(), imageOfThump);
            // setCompoundDrawables draws using the drawable's own bounds, so without this
            // setBounds call the icon would have zero size and not appear.
            thumpWrapper.setBounds(0, 0, imageOfThump.getWidth(), imageOfThump.getHeight());
            thumbView.setCompoundDrawables(null, thumpWrapper, null, null);
            // A zero count shows no number, only the icon.
            if (comment.getThumbUp().intValue() != 0) {
                thumbView.setText(String.valueOf(comment.getThumbUp()));
            } else {
                thumbView.setText(null);
            }
        }

        final class CommentClickListener implements View.OnClickListener {
            int position;
            CommentResp comment;

            private CommentClickListener() {}

            @Override
            public void onClick(View v) {
                // The same listener serves both the avatar and the thumb view, so the clicked
                // view's id decides the action.
                switch (v.getId()) {
                    case R.id.iv_comment_head:
                        Intent intent = new Intent(fragment.getContext(), UserInfoActivity.class);
                        intent.putExtra("user_id", comment.getUserId());
                        ActivityNav.start(fragment.getContext(), intent);
                        break;
                    case R.id.tv_comment_thump:
                        CommentThumbUpReq request = new CommentThumbUpReq();
                        request.setCommentId(comment.getId());
                        // The request depends on the current state: selfThumbUp 0 sends a
                        // thumb-up, anything else sends a cancel for the same comment id.
                        if (comment.getSelfThumbUp().intValue() == 0) {
                            RxUtils.subscribe2(fragment.getTag(), ApiFactory.getApi().commentThumbUp(request), new OnVoteListener(this));
                        } else {
                            RxUtils.subscribe2(fragment.getTag(), ApiFactory.getApi().cancelCommentThumbUp(request), new OnCancelVoteListener(this));
                        }
                        break;
                }
            }
            void setData(int position, CommentResp comment){
                this.position = position;
                this.comment = comment;
            }

            void refresh() {
                // Redraws every row in the adapter, not only this one.
                notifyDataSetChanged();
            }
        }
    }
}
