/* Minimal type for the unidentified library fragment FallbackHandler (an UNCLEAR row): its base class, of which
 * the fragment uses only the no-arg constructor. */
package unnamed;

class BaseHandler {
}
