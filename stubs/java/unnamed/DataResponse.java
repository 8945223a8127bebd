/* Stand-in for a plain answer of the Umeng share SDK (com.umeng.socialize.net.utils.UResponse; the SDK is served by
 * no registry), under the name ResourceRegistry uses. */
package unnamed;

import org.json.JSONObject;

public class DataResponse extends JsonModel {
    public DataResponse(JSONObject json) {
        super(json);
    }
}
