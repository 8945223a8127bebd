/*
 * Stand-in for the message texts of Umeng analytics' integration log (UMLogAnalytics; not served readably):
 * the texts ActivityLifecycleWatcher writes with UMLog.aq when an activity pauses or stops without its
 * page being ended. "@" is replaced by the activity's class name.
 */
package unnamed;

final class LogTags {

    static final String PAUSE_TAG = "onPause of @ was not matched by MobclickAgent.onPause|Call MobclickAgent.onPause in the activity's onPause";

    static final String STOP_TAG = "onStop of @ was not matched by MobclickAgent.onPause|Call MobclickAgent.onPause before the activity stops";

    private LogTags() {
    }
}
