/*
 * Built from a row's click listener when a like is sent; the server's answer then updates that
 * feed item and redraws the row.
 */
package unnamed;

import com.norronex.walker.bean.UserFeedDynamicsResp;

/**
 * A like the server accepted: the feed counts it and its row is drawn again.
 */
class ThumbUpCallback extends ResponseSubscriber {
    final FeedAdapter.FeedViewHolder.FeedClickListener listener;
    final UserFeedDynamicsResp feed;

    ThumbUpCallback(FeedAdapter.FeedViewHolder.FeedClickListener listener) {
        this.listener = listener;
        // The listener is repointed when its row is reused, so the feed is taken now.
        this.feed = listener.feed;
    }

    @Override
    public void handleResult(int code, boolean isOk) {
        if (isOk) {
            feed.setSelfThumbUp(1);
            feed.setThumbUp(feed.getThumbUp() + 1);
            listener.refresh();
        }
    }
}
