/* Stand-in for a plain request of the Umeng share SDK (com.umeng.socialize.net.utils.URequest; the SDK is served by
 * no registry), under the name ResourceRegistry uses. */
package unnamed;

import android.content.Context;

public class DataRequest extends RequestBase {
    private final String path;

    public DataRequest(Context context, String path) {
        super(context, "", DataResponse.class, 1, HttpMethod.GET);
        this.path = path;
    }

    @Override
    protected String getUrlPath() {
        return path;
    }
}
