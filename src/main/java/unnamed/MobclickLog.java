/*
 * Sends messages and stack traces to android.util.Log, but only while the static enabled flag is
 * true. Every public entry point funnels into one of the five log methods, which check enabled and
 * then call printLog. printLog splits long text into chunks and logs a throwable's trace in a
 * separate call. The Locale variants always format their arguments. The Format variants format
 * only when the pattern contains a percent sign; otherwise the pattern becomes the tag and the
 * first argument the message. Formatting failures are caught and logged as errors instead of being
 * thrown.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

public class MobclickLog {
    /**
     * Static booleans default to false, so nothing reaches Log until this is set to true.
     */
    public static boolean enabled;
    /**
     * These five values only select which Log method printLog calls.
     */
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 5;
    /**
     * Characters per Log call; with the cap of 100 chunks, at most 200,000 characters of one
     * message are printed.
     */
    private static int MAX_CHUNK_LENGTH = 2000;
    /**
     * Tag used by every method that does not take its own tag.
     */
    private static String TAG = "MobclickAgent";

    private MobclickLog() {
    }

    /**
     * The message is formatted before enabled is checked, so the formatting cost is paid even when
     * logging is off. A bad pattern or an argument mismatch is routed to error rather than
     * propagated.
     */
    public static void debugLocale(Locale l, String fmt, Object... args) {
        try {
            String msg = new Formatter(l).format(fmt, args).toString();
            logDebug(TAG, msg, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void infoLocale(Locale l, String fmt, Object... args) {
        try {
            String msg = new Formatter(l).format(fmt, args).toString();
            logInfo(TAG, msg, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void errorLocale(Locale l, String fmt, Object... args) {
        try {
            String msg = new Formatter(l).format(fmt, args).toString();
            logError(TAG, msg, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void verboseLocale(Locale l, String fmt, Object... args) {
        try {
            String msg = new Formatter(l).format(fmt, args).toString();
            logVerbose(TAG, msg, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void warnLocale(Locale l, String fmt, Object... args) {
        try {
            String msg = new Formatter(l).format(fmt, args).toString();
            logWarn(TAG, msg, null);
        } catch (Throwable e) {
            error(e);
        }
    }

    /**
     * Logs only the stack trace under TAG, with no message text.
     */
    public static void warn(Throwable e) {
        logWarn(TAG, null, e);
    }

    /**
     * Without a percent sign, fmt is the tag and args[0] the message: debugFormat("Net",
     * "timeout") logs "timeout" under tag "Net". With no varargs the array is empty, not null, so
     * args[0] throws and error logs the exception; a non-String first argument throws
     * ClassCastException in the same way.
     */
    public static void debugFormat(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                String msg = new Formatter().format(fmt, args).toString();
                logDebug(TAG, msg, null);
                return;
            }
            logDebug(fmt, args != null ? (String) args[0] : "", null);
        } catch (Throwable e) {
            error(e);
        }
    }

    /**
     * Same tag and message rule as debugFormat, at info level.
     */
    public static void infoFormat(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                String msg = new Formatter().format(fmt, args).toString();
                logInfo(TAG, msg, null);
                return;
            }
            logInfo(fmt, args != null ? (String) args[0] : "", null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void errorFormat(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                String msg = new Formatter().format(fmt, args).toString();
                logError(TAG, msg, null);
                return;
            }
            logError(fmt, args != null ? (String) args[0] : "", null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void verboseFormat(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                String msg = new Formatter().format(fmt, args).toString();
                logVerbose(TAG, msg, null);
                return;
            }
            logVerbose(fmt, args != null ? (String) args[0] : "", null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void warnFormat(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                String msg = new Formatter().format(fmt, args).toString();
                logWarn(TAG, msg, null);
                return;
            }
            logWarn(fmt, args != null ? (String) args[0] : "", null);
        } catch (Throwable e) {
            error(e);
        }
    }

    public static void debug(Throwable tr) {
        logDebug(TAG, null, tr);
    }

    public static void info(String msg, Throwable tr) {
        logInfo(TAG, msg, tr);
    }

    public static void error(Throwable tr) {
        logError(TAG, null, tr);
    }

    public static void info(Throwable tr) {
        logInfo(TAG, null, tr);
    }

    public static void verbose(Throwable tr) {
        logVerbose(TAG, null, tr);
    }

    public static void debug(String msg, Throwable tr) {
        logDebug(TAG, msg, tr);
    }

    public static void info(String msg) {
        logInfo(TAG, msg, null);
    }

    public static void error(String msg, Throwable tr) {
        logError(TAG, msg, tr);
    }

    public static void verbose(String msg, Throwable tr) {
        logVerbose(TAG, msg, tr);
    }

    public static void warn(String msg, Throwable tr) {
        logWarn(TAG, msg, tr);
    }

    public static void debug(String msg) {
        logDebug(TAG, msg, null);
    }

    /**
     * Public so callers can pass their own tag; the enabled check happens here rather than in
     * printLog.
     */
    public static void logInfo(String tag, String msg, Throwable tr) {
        if (enabled) {
            printLog(LEVEL_INFO, tag, msg, tr);
        }
    }

    public static void error(String msg) {
        logError(TAG, msg, null);
    }

    public static void verbose(String msg) {
        logVerbose(TAG, msg, null);
    }

    public static void warn(String msg) {
        logWarn(TAG, msg, null);
    }

    public static void logDebug(String tag, String msg, Throwable tr) {
        if (enabled) {
            printLog(LEVEL_DEBUG, tag, msg, tr);
        }
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (enabled) {
            printLog(LEVEL_ERROR, tag, msg, tr);
        }
    }

    public static void logVerbose(String tag, String msg, Throwable tr) {
        if (enabled) {
            printLog(LEVEL_VERBOSE, tag, msg, tr);
        }
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        if (enabled) {
            printLog(LEVEL_WARN, tag, msg, tr);
        }
    }

    /**
     * Any failure while printing the trace yields an empty string, which printLog treats as
     * nothing to log; errors while closing the writers are swallowed.
     */
    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            try {
                sw = new StringWriter();
                pw = new PrintWriter(sw);
                tr.printStackTrace(pw);
                pw.flush();
                sw.flush();
                return sw.toString();
            } finally {
                if (sw != null) {
                    try {
                        sw.close();
                    } catch (Throwable th) {
                    }
                }
                if (pw != null) {
                    pw.close();
                }
            }
        } catch (Throwable th2) {
            return "";
        }
    }

    // Splits long messages into chunks of MAX_CHUNK_LENGTH, at most 100 chunks.
    private static void printLog(int level, String tag, String msg, Throwable tr) {
        // A null or empty message skips text output, but a throwable is still logged below.
        if (!TextUtils.isEmpty(msg)) {
            int maxLen = msg.length();
            int cache = MAX_CHUNK_LENGTH;
            int start = 0;
            int end = cache;
            // A 4500-character message gives chunk 0 as [0,2000), chunk 1 as [2000,4000), then
            // 4500 is not above 6000, so the last piece [4000,4500) is printed and the loop
            // breaks. A message of exactly 2000 characters goes out in one piece because 2000 >
            // 2000 is false.
            for (int chunk = 0; chunk < 100; chunk++) {
                if (maxLen > end) {
                    switch (level) {
                        case LEVEL_VERBOSE:
                            Log.v(tag, msg.substring(start, end));
                            break;
                        case LEVEL_DEBUG:
                            Log.d(tag, msg.substring(start, end));
                            break;
                        case LEVEL_INFO:
                            Log.i(tag, msg.substring(start, end));
                            break;
                        case LEVEL_WARN:
                            Log.w(tag, msg.substring(start, end));
                            break;
                        case LEVEL_ERROR:
                            Log.e(tag, msg.substring(start, end));
                            break;
                    }
                    start = end;
                    end += cache;
                } else {
                    switch (level) {
                        case LEVEL_VERBOSE:
                            Log.v(tag, msg.substring(start, maxLen));
                            break;
                        case LEVEL_DEBUG:
                            Log.d(tag, msg.substring(start, maxLen));
                            break;
                        case LEVEL_INFO:
                            Log.i(tag, msg.substring(start, maxLen));
                            break;
                        case LEVEL_WARN:
                            Log.w(tag, msg.substring(start, maxLen));
                            break;
                        case LEVEL_ERROR:
                            Log.e(tag, msg.substring(start, maxLen));
                            break;
                    }
                    break;
                }
            }
        }
        // The trace is logged after the message at the same level, in a single unchunked call.
        if (tr != null) {
            String crashString = getStackTraceString(tr);
            if (!TextUtils.isEmpty(crashString)) {
                switch (level) {
                    case LEVEL_VERBOSE:
                        Log.v(tag, crashString);
                        return;
                    case LEVEL_DEBUG:
                        Log.d(tag, crashString);
                        return;
                    case LEVEL_INFO:
                        Log.i(tag, crashString);
                        return;
                    case LEVEL_WARN:
                        Log.w(tag, crashString);
                        return;
                    case LEVEL_ERROR:
                        Log.e(tag, crashString);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
