/*
 * Keeps the comment and its row's click listener. On a successful answer, handleResult clears the
 * user's own like flag, lowers the count by one and asks the listener to redraw. A failed answer
 * changes nothing.
 */
package unnamed;

import cn.zz.facade.resp.CommentResp;

/**
 * A comment like withdrawn on the server: the comment drops it and the list is drawn again.
 */
class OnCancelVoteListener extends ResponseSubscriber {
    final CommentAdapter.CommentViewHolder.CommentClickListener listener;
    final CommentResp comment;

    OnCancelVoteListener(CommentAdapter.CommentViewHolder.CommentClickListener listener) {
        this.listener = listener;
        // The listener is repointed when its row is reused, so the comment is taken now.
        this.comment = listener.comment;
    }

    @Override
    public void handleResult(int code, boolean isOk) {
        if (isOk) {
            comment.setSelfThumbUp(0);
            comment.setThumbUp(comment.getThumbUp() - 1);
            listener.refresh();
        }
    }
}
