/* Stand-in for the precondition helper that CheckUtils calls (its library is not identified, so no registry
 * serves it): a value is accepted when it is not negative. */
package unnamed;

final class Checks {
    private Checks() {
    }

    static void verify(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("negative value: " + i);
        }
    }
}
