/*
 * Static cache limits and paths; maxCacheBytes is 1024 * 1024 = 1,048,576 bytes, while sdcardPath
 * and cacheSizeKb remain mutable.
 */
package unnamed;

public class UmengConfig {
    public static final int NO_LIMIT = 0;
    public static final int maxRecords = 40;
    public static final int maxCacheBytes = 1024 * 1024;
    public static String sdcardPath = "/mnt/sdcard/";
    public static final String CACHE_DIR_NAME = "umeng_cache";
    public static final String cacheDirPath = "/umeng_cache/";
    public static float cacheSizeKb = 3072;
}
