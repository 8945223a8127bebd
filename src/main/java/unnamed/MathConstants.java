package unnamed;

import kotlin.SinceKotlin;

/**
 * Intent to gather together math related constants.
 * <p>
 * Usage:
 *
 * <code>MathConstants.E</code>
 */
public final class MathConstants {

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
    @SinceKotlin(version = "1.2")
    public static void eAnnotations() {}

    // Carries the version annotation of PI.
    @SinceKotlin(version = "1.2")
    public static void piAnnotations() {}
}
