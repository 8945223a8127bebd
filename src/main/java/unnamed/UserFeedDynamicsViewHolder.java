/*
 * List view holder for a UserFeedDynamicsResp item that keeps a reference to its owning
 * FeedAdapter; binding a feed leaves the item view as it is.
 */
package unnamed;

import android.view.View;

import com.norronex.walker.bean.UserFeedDynamicsResp;

class UserFeedDynamicsViewHolder extends BaseViewHolder<UserFeedDynamicsResp> {
    final FeedAdapter adapter;

    UserFeedDynamicsViewHolder(FeedAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
    }

    @Override
    protected void bind(UserFeedDynamicsResp feed) {

    }
}
