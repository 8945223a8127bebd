/*
 * Holds a listener, platform and auth session given at construction, and when run calls the
 * listener's onStart with the stored platform, so the start notification can be scheduled as a
 * Runnable.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;

class AuthStartRunnable implements Runnable {

    final AuthSession manager;
    final UMAuthListener listener;
    final SHARE_MEDIA platform;

    AuthStartRunnable(AuthSession manager, UMAuthListener listener, SHARE_MEDIA platform) {
        this.manager = manager;
        this.listener = listener;
        this.platform = platform;
    }

    @Override
    public void run() {
        // Delivers onStart to the listener with the stored platform.
        listener.onStart(platform);
    }

}
