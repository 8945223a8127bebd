package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;

/**
 * Calls listener.onStart with the platform when run. The session is not used.
 */
class AuthStartTask implements Runnable {

    final AuthSession session;
    final UMAuthListener listener;
    final SHARE_MEDIA platform;

    AuthStartTask(AuthSession session, UMAuthListener listener, SHARE_MEDIA platform) {
        this.session = session;
        this.listener = listener;
        this.platform = platform;
    }

    @Override
    public void run() {
        this.listener.onStart(this.platform);
    }
}
