package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMAuthListener;

class AuthStartRunnable implements Runnable {

    final AuthSession manager;
    final UMAuthListener listener;
    final SHARE_MEDIA info;

    AuthStartRunnable(AuthSession manager, UMAuthListener listener, SHARE_MEDIA info) {
        this.manager = manager;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        // Delivers onStart to the listener with the stored info.
        listener.onStart(info);
    }

}
