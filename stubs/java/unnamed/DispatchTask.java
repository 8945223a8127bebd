/* Stand-in for the runnable of the old Alipay SDK's JS bridge, under the name ToastBridge gives it: on the main
 * thread it hands a call to the bridge, and answers the page at once when the call failed. */
package unnamed;

import org.json.JSONException;

class DispatchTask implements Runnable {
    private final ToastBridge bridge;
    private final BridgeMessage message;

    DispatchTask(ToastBridge bridge, BridgeMessage message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public void run() {
        BridgeMessage.ErrorCode code = bridge.handleToast(message);
        if (code != BridgeMessage.ErrorCode.NONE_ERROR) {
            try {
                bridge.sendCallback(message.getClientId(), code, true);
            } catch (JSONException ignored) {
            }
        }
    }
}
