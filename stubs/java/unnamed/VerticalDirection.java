/* Minimal type for the unidentified library fragment OrientationSwitchMap (an UNCLEAR row): the enum its switch
 * map is built over. */
package unnamed;

public enum VerticalDirection {
    TOP_DOWN, BOTTOM_UP
}
