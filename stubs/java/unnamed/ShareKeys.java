/* Stand-in for the Umeng share SDK's protocol keys (com.umeng.socialize.net.utils.SocializeProtocolConstants; the
 * SDK is served by no registry), under the name the media fragments use: the keys of a medium in a share request. */
package unnamed;

public final class ShareKeys {
    public static final String MEDIA_URL = "media_url";
    public static final String MEDIA_TYPE = "media_type";
    public static final String TITLE = "title";

    private ShareKeys() {
    }
}
