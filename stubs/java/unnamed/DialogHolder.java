/* Minimal type for the unidentified library fragments DialogShower and MainThreadHandler (UNCLEAR rows): the
 * holder of one loading dialog, which DialogShower shows and which its handler closes on message 1, 15 s after
 * each show. */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class DialogHolder {
    final Context context;
    final boolean cancelable;
    final Handler handler;
    LoadingDialog dialog;

    DialogHolder(Context context, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1 && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return true;
        });
    }

    void showDialog() {
        handler.post(new DialogShower(this));
    }

    class LoadingDialog extends Dialog {
        LoadingDialog(Context context) {
            super(context);
        }
    }
}
