// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.ShareBoard (the SDK is served by no registry),
// under the name the board's fragments use: the pop-up window that shows a ShareBoardView of the items, closes on
// the view's dismiss request, and tells the config's listeners of a pick or of closing.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

public class ShareBoardDialog extends PopupWindow {
    final ShareBoardConfig config;

    public ShareBoardDialog(Context context, List<ShareItem> items, ShareBoardConfig config) {
        super(context);
        this.config = config == null ? new ShareBoardConfig() : config;
        ShareBoardView view = new ShareBoardView(context);
        view.setItemsWithConfig(items, this.config);
        view.setDismissListener(new DialogDismissListener(this));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOnDismissListener(new PopupDismissForwarder(this));
    }

    /** The listener told of a pick; the board closes first. */
    public void setShareBoardlistener(ShareBoardlistener listener) {
        config.setShareBoardListener(new ShareBoardListenerWrapper(this, listener));
    }
}
