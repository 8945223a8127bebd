/* Stand-in for the Umeng share SDK's router of sign-ins (com.umeng.socialize.handler.SocialRouter; the SDK is served
 * by no registry), under the name the auth fragments use: the listener of each open sign-in by request code. */
package unnamed;

import android.util.SparseArray;

import com.umeng.socialize.UMAuthListener;

class AuthSession {
    private final SparseArray<UMAuthListener> authListeners = new SparseArray<>();

    UMAuthListener getAuthListener(int requestCode) {
        return authListeners.get(requestCode);
    }
}
