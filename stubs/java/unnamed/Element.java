/* Minimal type for the unidentified library fragment Filter2 (an UNCLEAR row): the element it tests. */
package unnamed;

public interface Element {
}
