/* Stand-in for the call info of the old Alipay SDK's JS bridge (com.alipay.sdk.authjs.CallInfo; absent from the
 * served alipaysdk-android), under the name ToastBridge gives it: one call or callback between the page and
 * the app. */
package unnamed;

import org.json.JSONObject;

public class BridgeMessage {

    public enum ErrorCode {
        NONE_ERROR, INVALID_PARAMETER, RUNTIME_ERROR
    }

    private final String type;
    private String id;
    private String clientId;
    private String func;
    private String bundleName;
    private JSONObject params;
    private JSONObject payload;

    public BridgeMessage(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }
}
