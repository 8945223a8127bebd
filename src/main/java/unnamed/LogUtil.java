/*
 * Wraps android.util.Log in static helpers that format or collect a message and send it to logcat
 * at one of five levels. Every public entry point ends in one of the five logX gates, which call
 * writeLog only while the shared enabled flag is true, and that flag starts false. writeLog splits
 * a long message into maxChunkLength-sized entries, capped at 100 of them, then writes any
 * throwable's stack trace as one more entry at the same level. The localized and formatted helpers
 * catch any failure while building the message and log it through errorThrowable instead of
 * throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

/**
 * Logging helper that writes messages and stack traces to logcat.
 */
public class LogUtil {

    /** A tag for log output */
    private static String tag = "ULog";
    /** Indicates verbose log level */
    private static final int LEVEL_VERBOSE = 1;
    /** Indicates debug log level */
    private static final int LEVEL_DEBUG = 2;
    /** Indicates info log level */
    private static final int LEVEL_INFO = 3;
    /** Indicates warn log level */
    private static final int LEVEL_WARN = 4;
    /** Indicates error log level */
    private static final int LEVEL_ERROR = 5;
    /** Max length of a single logcat chunk is 2000 */
    private static int maxChunkLength = 2000;

    /** Global for enabling/disabling the logger */
    public static boolean enabled = false;

    /** Private empty constructor for not letting an object be constructed */
    private LogUtil() {

    }

    /**
     * Formats with the given locale, so locale-sensitive conversions such as decimal separators
     * follow l, and logs at info level under the default tag. Any exception from formatting, such
     * as a conversion that does not match its argument, is caught and logged at error level with
     * its stack trace.
     */
    public static void infoLocalized(Locale l, String pattern, Object...
            arguments) {
        try {
            String s = new Formatter(l).format(pattern, arguments).toString();
            logInfo(tag, s, null);
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same flow as infoLocalized, at error level.
     */
    public static void errorLocalized(Locale l, String pattern, Object...
            arguments) {
        try {
            String s = new Formatter(l).format(pattern, arguments).toString();
            logError(tag, s, null);
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same flow as infoLocalized, at debug level.
     */
    public static void debugLocalized(Locale l, String pattern, Object...
            arguments) {
        try {
            String s = new Formatter(l).format(pattern, arguments).toString();
            logDebug(tag, s, null);
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same flow as infoLocalized, at verbose level.
     */
    public static void verboseLocalized(Locale l, String pattern, Object...
            arguments) {
        try {
            String s = new Formatter(l).format(pattern, arguments).toString();
            logVerbose(tag, s, null);
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same flow as infoLocalized, at warn level.
     */
    public static void warnLocalized(Locale l, String pattern, Object...
            arguments) {
        try {
            String s = new Formatter(l).format(pattern, arguments).toString();
            logWarn(tag, s, null);
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Renders the trace as printStackTrace would print it into a String. If anything throws while
     * printing, the catch swallows it and the method returns an empty string, which writeLog
     * treats as nothing to write. A null tr throws inside the try and so also yields an empty
     * string.
     */
    public static String stackTraceToString(Throwable tr) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            tr.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
            // The return value is fixed before the finally block runs, so closing the writers
            // afterwards does not change it.
            return stringWriter.toString();
        } catch (Throwable t) {
            // ignored, an empty string is returned below
        } finally {
            // StringWriter.close declares IOException, hence its own try; PrintWriter.close
            // declares none.
            try {
                if (stringWriter != null) {
                    stringWriter.close();
                }
            } catch (Throwable t) {
                // ignored
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }
        return "";
    }

    /**
     * The mode depends on whether message contains a percent sign. With one, message is a pattern
     * formatted in the default locale and logged under the default tag. Without one, message
     * becomes the tag and the first argument, cast to String, becomes the text:
     * infoFormatted("Net", "up") logs "up" under tag "Net". A non-String first argument or an
     * empty argument list throws inside the try and is logged through errorThrowable.
     */
    public static void infoFormatted(String message, Object...
            arguments) {
        try {
            if (message.contains("%")) {
                String s = new Formatter().format(message, arguments)
                        .toString();
                logInfo(tag, s, null);
            } else {
                // An explicitly null argument array gives an empty text, which writeLog skips, so
                // nothing is written.
                logInfo(message, arguments != null ? (String)
                        arguments[0] : "", null);
            }
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same two modes as infoFormatted, at error level.
     */
    public static void errorFormatted(String message, Object...
            arguments) {
        try {
            if (message.contains("%")) {
                String s = new Formatter().format(message, arguments)
                        .toString();
                logError(tag, s, null);
            } else {
                logError(message, arguments != null ? (String)
                        arguments[0] : "", null);
            }
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same two modes as infoFormatted, at debug level.
     */
    public static void debugFormatted(String message, Object...
            arguments) {
        try {
            if (message.contains("%")) {
                String s = new Formatter().format(message, arguments)
                        .toString();
                logDebug(tag, s, null);
            } else {
                logDebug(message, arguments != null ? (String)
                        arguments[0] : "", null);
            }
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same two modes as infoFormatted, at verbose level.
     */
    public static void verboseFormatted(String message, Object...
            arguments) {
        try {
            if (message.contains("%")) {
                String s = new Formatter().format(message, arguments)
                        .toString();
                logVerbose(tag, s, null);
            } else {
                logVerbose(message, arguments != null ? (String)
                        arguments[0] : "", null);
            }
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * Same two modes as infoFormatted, at warn level.
     */
    public static void warnFormatted(String message, Object...
            arguments) {
        try {
            if (message.contains("%")) {
                String s = new Formatter().format(message, arguments)
                        .toString();
                logWarn(tag, s, null);
            } else {
                logWarn(message, arguments != null ? (String) arguments[0]
                        : "", null);
            }
        } catch (Throwable t) {
            errorThrowable(t);
        }
    }

    /**
     * The null message makes writeLog skip the chunking step and write only the stack trace.
     */
    public static void infoThrowable(Throwable t) {
        logInfo(tag, null, t);
    }

    public static void warnThrowable(Throwable t) {
        logWarn(tag, null, t);
    }

    public static void verboseThrowable(Throwable t) {
        logVerbose(tag, null, t);
    }

    public static void debugThrowable(Throwable t) {
        logDebug(tag, null, t);
    }

    public static void errorThrowable(Throwable t) {
        logError(tag, null, t);
    }

    /**
     * The message chunks are written first, then the stack trace as a separate entry under the
     * same tag.
     */
    public static void infoWithThrowable(String message, Throwable t) {
        logInfo(tag, message, t);
    }

    public static void warnWithThrowable(String message, Throwable t) {
        logWarn(tag, message, t);
    }

    public static void verboseWithThrowable(String message, Throwable t) {
        logVerbose(tag, message, t);
    }

    public static void debugWithThrowable(String message, Throwable t) {
        logDebug(tag, message, t);
    }

    public static void errorWithThrowable(String message, Throwable t) {
        logError(tag, message, t);
    }

    public static void verbose(String msg) {
        logVerbose(tag, msg, null);
    }

    public static void info(String msg) {
        logInfo(tag, msg, null);
    }

    public static void debug(String msg) {
        logDebug(tag, msg, null);
    }

    public static void warn(String msg) {
        logWarn(tag, msg, null);
    }

    public static void error(String msg) {
        logError(tag, msg, null);
    }

    /**
     * The tag parameter shadows the static tag field, so callers can log under any tag here.
     */
    public static void logVerbose(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(LEVEL_VERBOSE, tag, msg, tr);
        }
    }

    public static void logInfo(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(LEVEL_INFO, tag, msg, tr);
        }
    }

    public static void logDebug(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(LEVEL_DEBUG, tag, msg, tr);
        }
    }

    public static void logWarn(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(LEVEL_WARN, tag, msg, tr);
        }
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (enabled) {
            writeLog(LEVEL_ERROR, tag, msg, tr);
        }
    }

    /**
     * Writes the log message at the given level. If the message is longer
     * than the chunk length (at most 100 chunks) it is divided into multiple
     * ones to prevent message cut by logcat output.
     *
     * @param logLevel log level of the message
     * @param tag log tag for the message
     * @param msg log message
     * @param t optional throwable whose stack trace is logged as well
     */
    private static void writeLog(int logLevel, String tag, String msg,
            Throwable t) {

        // verify if the passed string is empty or not, if not split it into
        // multiple strings for preventing logcat cut message output.
        if (!TextUtils.isEmpty(msg)) {
            // Chunk trace with maxChunkLength 2000 and a 4500-character message: pass one logs
            // [0,2000), pass two logs [2000,4000), and pass three takes the else branch, logs
            // [4000,4500) and stops.
            int length = msg.length();
            int start = 0;
            int end = maxChunkLength;
            // The cap of 100 passes means at most 100 * 2000 = 200,000 characters are written;
            // anything past that is not logged.
            for (int i = 0; i < 100; i++) {
                // The strict comparison keeps exact multiples from producing an empty chunk: 4000
                // characters log [0,2000), then 4000 > 4000 fails, so [2000,4000) is the final
                // chunk.
                if (length > end) {
                    switch (logLevel) {
                    case LEVEL_ERROR:
                        Log.e(tag, msg.substring(start, end));
                        break;
                    case LEVEL_INFO:
                        Log.i(tag, msg.substring(start, end));
                        break;
                    case LEVEL_DEBUG:
                        Log.d(tag, msg.substring(start, end));
                        break;
                    case LEVEL_VERBOSE:
                        Log.v(tag, msg.substring(start, end));
                        break;
                    case LEVEL_WARN:
                        Log.w(tag, msg.substring(start, end));
                        break;
                    // An unknown level writes nothing, but the loop still advances through the
                    // message.
                    default:
                        break;
                    }
                    // The next chunk starts where this one ended, so no character is repeated or
                    // skipped.
                    start = end;
                    end += maxChunkLength;
                } else {
                    switch (logLevel) {
                    case LEVEL_ERROR:
                        Log.e(tag, msg.substring(start, length));
                        break;
                    case LEVEL_INFO:
                        Log.i(tag, msg.substring(start, length));
                        break;
                    case LEVEL_DEBUG:
                        Log.d(tag, msg.substring(start, length));
                        break;
                    case LEVEL_VERBOSE:
                        Log.v(tag, msg.substring(start, length));
                        break;
                    case LEVEL_WARN:
                        Log.w(tag, msg.substring(start, length));
                        break;
                    default:
                        break;
                    }
                    // This break exits the for loop, not only the switch above it, once the last
                    // chunk is written.
                    break;
                }
            }
        }

        // If we pass a throwable object write the stack trace to the logcat
        // also.
        if (t != null) {
            // Unlike the message, the trace goes out as a single entry and is not split into
            // chunks.
            String s = stackTraceToString(t);
            // An empty string here means stackTraceToString failed, so nothing is written for the
            // throwable.
            if (!TextUtils.isEmpty(s)) {
                switch (logLevel) {
                case LEVEL_ERROR:
                    Log.e(tag, s);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, s);
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, s);
                    break;
                case LEVEL_VERBOSE:
                    Log.v(tag, s);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, s);
                    break;
                default:
                    break;
                }
            }
        }
    }
}
