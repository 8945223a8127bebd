package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;

/**
 * Calls listener.onStart with the auth result when run. The session is not used.
 */
class AuthStartTask implements Runnable {

    final AuthSession session;
    final UMAuthListener listener;
    final SHARE_MEDIA authResult;

    AuthStartTask(AuthSession session, UMAuthListener listener, SHARE_MEDIA authResult) {
        this.session = session;
        this.listener = listener;
        this.authResult = authResult;
    }

    @Override
    public void run() {
        this.listener.onStart(this.authResult);
    }
}
