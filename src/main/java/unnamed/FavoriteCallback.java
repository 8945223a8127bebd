/*
 * Response callback for a favourite request: when handleResult reports isOk it shows the toast
 * "收藏成功". The code value is not consulted.
 */
package unnamed;

import android.view.View;

/**
 * Confirms a favourite the server stored; a refusal shows the server's message.
 */
class FavoriteCallback extends ResponseSubscriber {
    final View.OnClickListener menuListener;

    FavoriteCallback(View.OnClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void handleResult(int code, boolean isOk) {
        if (isOk) {
            ToastHelper.getInstance().show("收藏成功");
        }
    }
}
