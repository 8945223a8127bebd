// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.ShareBoardConfig (the SDK is served by no
// registry): how the share board looks (position, colours, title, indicator, cancel button, items per page) and
// who hears a pick or the board closing.
package com.umeng.socialize.shareboard;

import android.graphics.Color;
import android.widget.PopupWindow;

import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareBoardConfig {
    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_CENTER = 2;

    public int position = POSITION_BOTTOM;
    public int backgroundColor = Color.WHITE;
    public int centerTopMargin = 0;

    public boolean showTitle = true;
    public String titleText = "Share to";
    public int titleTextColor = Color.DKGRAY;

    public boolean showIndicator = true;
    public int indicatorNormalColor = Color.LTGRAY;
    public int indicatorSelectedColor = Color.DKGRAY;

    public boolean showCancelButton = true;
    public String cancelButtonText = "Cancel";
    public int cancelButtonTextColor = Color.DKGRAY;
    public int cancelButtonColor = Color.WHITE;
    public int cancelButtonPressedColor = Color.LTGRAY;

    /** Items per row and rows per page. */
    public int columns = 4;
    public int rows = 2;
    /** Height of one row of items, in dp. */
    public int rowHeightDp = 80;

    private ShareBoardlistener shareBoardListener;
    private PopupWindow.OnDismissListener onDismissListener;

    public ShareBoardlistener getShareBoardListener() {
        return shareBoardListener;
    }

    public void setShareBoardListener(ShareBoardlistener listener) {
        this.shareBoardListener = listener;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** Height of a page in dp: as many rows as the items fill, at most rows. */
    public int calculatePageHeight(int itemCount) {
        int filledRows = (itemCount + columns - 1) / columns;
        return Math.max(1, Math.min(rows, filledRows)) * rowHeightDp;
    }
}
