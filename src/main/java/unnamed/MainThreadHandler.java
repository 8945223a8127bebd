/*
 * Handler on the given looper that shows the held dialog on every dispatched message, whatever the
 * message contains.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {

    final DialogHolder target;

    MainThreadHandler(DialogHolder target, Looper looper) {
        super(looper);
        this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
        target.showDialog();
    }
}
