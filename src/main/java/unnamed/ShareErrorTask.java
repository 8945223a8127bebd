/*
 * Runnable that reports a failed share to the listener, naming the action's platform and giving a
 * message made of the share-failed text and the platform-not-set-up text.
 */
package unnamed;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

class ShareErrorTask implements Runnable {

    final AuthSession dispatcher;
    final UMShareListener listener;
    final ShareAction action;

    ShareErrorTask(AuthSession dispatcher, UMShareListener listener, ShareAction action){
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void run() {
        // The two message parts are joined with no separator.
        listener.onError(action.getPlatform(), new Throwable(ShareMessages.ShareFailed.getMessage() + com.umeng.socialize.utils.LogMessages.Platform.NOT_SET_UP));
    }
}
