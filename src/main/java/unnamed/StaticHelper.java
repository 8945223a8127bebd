/*
 * A class that cannot be instantiated: its private constructor is its only member.
 */
package unnamed;

public final class StaticHelper {
    private StaticHelper() {
    }
}
