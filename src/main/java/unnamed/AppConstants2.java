/*
 * Shared constants: a disabled debug switch, a length range of 32 to 64 defaulting to 64, and one
 * day in milliseconds.
 */
package unnamed;

public class AppConstants2 {
    public static final boolean ENABLE_DEBUG = false;
    public static final int MIN_LENGTH = 32;
    public static final int MAX_LENGTH = 64;
    public static final int DEFAULT_LENGTH = 64;

    /**
     * 一天的毫秒数
     */
    public static final long DAY_MILLIS = 1000 * 60 * 60 * 24;
}
