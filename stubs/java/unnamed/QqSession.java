/* Stand-in for the Tencent QQ open SDK's com.tencent.connect.auth.QQToken (the SDK is served by no registry),
 * under the name QqAuthHelper gives it: the session of one app id. */
package unnamed;

public class QqSession {
    private final String appId;

    public QqSession(String appId) {
        this.appId = appId;
    }
}
