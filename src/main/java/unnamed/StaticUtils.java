/*
 * A PrivateBase subclass whose private constructor prevents outside instances.
 */
package unnamed;

public final class StaticUtils extends PrivateBase {
    private StaticUtils() {
    }
}
