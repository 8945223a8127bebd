/*
 * Stand-in for the constants of Umeng analytics' page tracker (not served readably): the keys that
 * PageTracker sets on a page event itself, which the collected page properties must not overwrite.
 */
package unnamed;

final class Constants {

    static final String[] IGNORED_KEYS = {"_$!pv_b", "_$!ts", "_$!sp", "__ii"};

    private Constants() {
    }
}
