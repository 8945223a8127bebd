/*
 * Stand-in for Umeng analytics' internal configuration (not served readably), read by PageTracker: the app key
 * and channel the SDK was initialised with (UMConfigure) and whether real-time debug mode is on (AnalyticsConfig).
 */
package unnamed;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    static AppConfig getInstance() {
        return INSTANCE;
    }

    String getAppKey() {
        return UMConfigure.sAppkey;
    }

    String getChannel() {
        return UMConfigure.sChannel;
    }

    boolean isDebugMode() {
        return AnalyticsConfig.isRealTimeDebugMode();
    }
}
