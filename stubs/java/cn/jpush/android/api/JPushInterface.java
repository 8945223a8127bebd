// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface (the Android SDK is served by no
// registry; io.github.jpush:jiguang-sdk is the server-side REST client). There is no push service on this
// machine: setAlias answers at once, as the service would, by the broadcast the SDK sends to the app's
// JPushMessageReceiver (action cn.jpush.android.intent.RECEIVE_MESSAGE, category = the app's package,
// declared in the manifest). The answer is code 0 unless a test's own call of setNextAliasResults(codes)
// queued error codes (such as 6002, timed out): each setAlias then takes the next queued code.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Queue;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final Queue<Integer> nextAliasResults = new ArrayDeque<>();

    private JPushInterface() {
    }

    /**
     * Does nothing in this stub, while the SDK's init sets up its push service.
     */
    public static void init(Context context) {
    }

    /** Test hook: the codes the next setAlias calls answer with, in turn; then 0 again. */
    public static synchronized void setNextAliasResults(int... errorCodes) {
        nextAliasResults.clear();
        for (int code : errorCodes) {
            nextAliasResults.add(code);
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int code;
        synchronized (JPushInterface.class) {
            Integer next = nextAliasResults.poll();
            code = next != null ? next : 0;
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(packageName)
                .setPackage(packageName)
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias)
                .putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, code);
        context.sendBroadcast(intent);
    }
}
