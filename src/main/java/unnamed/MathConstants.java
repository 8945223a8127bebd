package unnamed;

/**
 * Intent to gather together math related constants.
 * <p>
 * Usage:
 *
 * <code>MathConstants.E</code>
 */
public final class MathConstants extends ConstantsBase {

    /**
     * Private, so the class is never instantiated; it holds only static constants and annotation
     * carriers.
     */
    private MathConstants() {}

    /**
     *  PI = 3.14...
     **/
    public static final double PI = 3.141592653589793;

    /**
     * E = 2.718...
     */
    public static final double E = 2.718281828459045;

    // Carries the version annotation of E.
    @SinceVersion(version = "1.2")
    public static void eAnnotations() {}

    // Carries the version annotation of PI.
    @SinceVersion(version = "1.2")
    public static void piAnnotations() {}
}
