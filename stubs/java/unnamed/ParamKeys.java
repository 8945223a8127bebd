/* Stand-in for the Umeng share SDK's protocol keys (SocializeProtocolConstants; the SDK is served by no registry),
 * under the name BarGetRequest uses: the parameters of a bar request. */
package unnamed;

final class ParamKeys {
    static final String INCLUDE_FLAG = "incflag";
    static final String ENTITY_NAME = "en";

    private ParamKeys() {
    }
}
