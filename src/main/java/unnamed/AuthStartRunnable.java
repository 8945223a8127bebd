package unnamed;

import com.umeng.socialize.UMAuthListener;

class AuthStartRunnable implements Runnable {

    final AuthSession manager;
    final UMAuthListener listener;
    final AuthResult2 info;

    AuthStartRunnable(AuthSession manager, UMAuthListener listener, AuthResult2 info) {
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
