/* Minimal type for the unidentified library fragment StaticUtils (an UNCLEAR row, a Kotlin-style facade): the
 * base it extends. */
package unnamed;

class PrivateBase {
}
