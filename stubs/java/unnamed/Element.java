/* Minimal type for the unidentified library fragment Filter (an UNCLEAR row): the element it tests. */
package unnamed;

public interface Element {
}
