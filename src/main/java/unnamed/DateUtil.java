/*
 * Formats epoch milliseconds as text in the device's default time zone. Every call builds a new
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows them.
 */
public class DateUtil {

    /**
     * A comment's time, e.g. 2024-05-01 10:30.
     */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A feed's time, e.g. 05-01 10:30.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today, for file names, e.g. 2024-05-01.
     */
    public static String getDateString() {
        // Uses the current clock time, not a passed value.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
