/* Stand-in for the part class that the Kotlin-style multifile facade ObservableUtils extends (its library is not
 * identified, so no registry serves it): it holds nothing of its own. */
package unnamed;

class StreamFactoryBase {
}
