// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushMessage (the Android SDK is served by no
// registry; io.github.jpush:jiguang-sdk is the server-side REST client): the answer to an alias operation.
package cn.jpush.android.api;

/**
 * Holds only sequence, alias and error code, while the SDK's class also carries tags and other
 * results.
 */
public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    /** 0 when the operation succeeded, else the SDK's error code (6002: timed out). */
    public int getErrorCode() {
        return errorCode;
    }
}
