/* Stand-in for the part class that the Kotlin-style multifile facade CheckUtils extends (its library is not
 * identified, so no registry serves it): it holds nothing of its own. */
package unnamed;

class CheckUtilsBase {
}
