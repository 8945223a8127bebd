package unnamed;

import com.norronex.walker.bean.UserFeedDynamicsResp;

/**
 * A like withdrawn on the server: the feed drops it and its row is drawn again.
 */
class CancelThumbUpCallback extends ResponseSubscriber {
    final FeedAdapter.FeedViewHolder.FeedClickListener listener;
    final UserFeedDynamicsResp feed;

    CancelThumbUpCallback(FeedAdapter.FeedViewHolder.FeedClickListener listener) {
        this.listener = listener;
        // The listener is repointed when its row is reused, so the feed is taken now.
        this.feed = listener.feed;
    }

    @Override
    public void handleResult(int code, boolean isOk) {
        if (isOk) {
            feed.setSelfThumbUp(0);
            feed.setThumbUp(feed.getThumbUp() - 1);
            listener.refresh();
        }
    }
}
