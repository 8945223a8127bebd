/* Minimal type for the unidentified library fragment StateCallback (an UNCLEAR row): the callback it extends. */
package unnamed;

public interface BaseCallback {
}
