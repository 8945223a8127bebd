/* Stand-in for the sign-in agent of the Tencent QQ open SDK (com.tencent.connect.auth.AuthAgent / QQAuth; the SDK
 * is served by no registry), under the name QqAuthHelper gives it. It answers as a phone without QQ: login
 * gives up at once with -1 (QQ not installed) and the callback hears nothing. */
package unnamed;

import android.app.Activity;

class DialogUtils {
    /** What login returns when QQ is not on the phone. */
    static final int NOT_INSTALLED = -1;

    private final QqSession session;

    DialogUtils(QqSession session) {
        this.session = session;
    }

    int login(Activity activity, String scope, ClickCallback callback, boolean qrCode) {
        return NOT_INSTALLED;
    }
}
