/*
 * Works like OnCancelVoteListener in reverse. On a successful answer, handleResult sets the
 * comment's own like flag, raises its count by one and has the listener redraw; a failed answer
 * leaves the comment untouched.
 */
package unnamed;

import cn.zz.facade.resp.CommentResp;

/**
 * A comment like the server accepted: the comment counts it and the list is drawn again.
 */
class OnVoteListener extends ResponseSubscriber {
    final CommentAdapter.CommentViewHolder.CommentClickListener listener;
    final CommentResp comment;

    OnVoteListener(CommentAdapter.CommentViewHolder.CommentClickListener listener) {
        this.listener = listener;
        // The listener is repointed when its row is reused, so the comment is taken now.
        this.comment = listener.comment;
    }

    @Override
    public void handleResult(int code, boolean isOk) {
        if (isOk) {
            comment.setSelfThumbUp(1);
            comment.setThumbUp(comment.getThumbUp() + 1);
            listener.refresh();
        }
    }
}
