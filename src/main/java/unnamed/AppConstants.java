package unnamed;

/**
 * Holds fixed build flags, a package name string, empty key and value strings, and -1 as an
 * invalid id.
 */
public final class AppConstants {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String UMENG_PACKAGE = "com.umeng.fakev4";
    public static final String EMPTY_KEY = "";
    public static final int INVALID_ID = -1;
    public static final String EMPTY_VALUE = "";
}
