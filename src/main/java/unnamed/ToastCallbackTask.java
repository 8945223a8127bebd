/*
 * When fired by a timer, answers a bridge request with a callback message whose payload sets
 * toastCallBack to true.
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

class ToastCallbackTask extends TimerTask {
    final BridgeMessage request;
    final ToastBridge bridge;

    ToastCallbackTask(ToastBridge bridge, BridgeMessage request){
        this.bridge = bridge;
        this.request = request;
    }
    @Override
    public void run() {
        JSONObject result = new JSONObject();
        try {
            result.put("toastCallBack", "true");
        } catch (JSONException ignored) {}
        BridgeMessage response = new BridgeMessage("callback");
        // Copying the request's id lets the receiver match this callback to its original call.
        response.setId(request.getId());
        response.setPayload(result);
        bridge.sender.send(response);
    }

}
