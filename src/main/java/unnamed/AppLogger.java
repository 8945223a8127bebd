/*
 * Wraps android.util.Log in static methods that write only while the shared enabled flag is true.
 * Untagged methods use the fixed TAG, and the tagged variants use the caller's tag. errorLong
 * splits messages longer than 4000 characters into several log calls and also saves the whole
 * message through SdCardUtil.saveToFile, at a path built from the tag and
 * DateUtil.getDateString().
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印工具
 */
public class AppLogger {
    /**
     * Static and false by default, so every method here is silent until some caller sets it to
     * true.
     */
    public static boolean enabled;

    private final static String TAG = "Logger";

    public static void debug(String message)
    {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message)
    {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void error(String message)
    {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void verbose(final String message)
    {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    /**
     * 自己定义log输出
     *
     * @param tag 自己定义标签
     * @param message 输出的message
     */
    public static void verboseTagged(final String tag, final String message)
    {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    /**
     * 自己定义log警告信息
     */
    public static void warnTagged(final String tag, final String message)
    {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    /**
     * 自己定义log输出
     *
     * @param tag 自己定义标签
     * @param message 输出的message
     */
    public static void debugTagged(String tag, String message)
    {
        // Null or empty messages are dropped; a null or empty tag falls back to TAG.
        if (!TextUtils.isEmpty(message) && enabled) {
            Log.d(TextUtils.isEmpty(tag) ? TAG : tag, message);
        }
    }

    /**
     * 输出log长文本
     *
     * @param tag 自己定义标签
     * @param message 输出的message
     */
    public static void errorLong(String tag, String message)
    {
        if (enabled) {
            // Messages of at most 4000 characters go out in a single call; longer ones are chunked
            // below and also saved to a file.
            if (message.length() > 4000) { //将日志内容大于4k的保存到文件
                final int MAX_PART = 4000; //分段输出

                // For a 9000-character message, i takes 0, 4000 and 8000, giving substrings
                // [0,4000), [4000,8000) and [8000,9000); the last chunk uses substring(i) because
                // j would pass the end.
                for (int i = 0; i < message.length(); ) { //分段输出
                    int j = i + MAX_PART;

                    if (j < message.length()) {
                        Log.e(tag, message.substring(i, j));
                    } else {
                        Log.e(tag, message.substring(i));
                    }

                    i += MAX_PART;
                }

                //并保存到文件
                SdCardUtil.saveToFile(message.getBytes(), SdCardUtil.getWallerFileIn("cache", tag + DateUtil.getDateString() + ".log").getPath());
            } else {
                Log.e(tag, message);
            }
        }

    }

    /**
     * 自己定义log错误信息
     */
    public static void errorTagged(final String tag, final String message)
    {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    /**
     * 自己定义log输出
     */
    public static void infoTagged(String tag, String message)
    {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void warn(String message)
    {
        if (enabled) {
            Log.w(TAG, message);
        }
    }
}
