/*
 * Turns JSON call strings into BridgeMessage requests, runs valid ones as a DispatchTask on the
 * main thread, and reports errors to the caller's clientId through the ResponseSender. handleToast
 * shows an Android toast for "toast" calls and starts a Timer that later runs a ToastCallbackTask.
 * Error callbacks carry the ErrorCode ordinal and go out directly or back through dispatchRequest.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastBridge {

    private Context context;
    ResponseSender sender;


    public ToastBridge(Context context, ResponseSender sender) {
        this.context = context;
        this.sender = sender;
    }

    private void showToast(final BridgeMessage msg) {
        JSONObject params = msg.getParams();
        String content = params.optString("content");
        int duration = Toast.LENGTH_SHORT;
        // Any duration of 2500 or more, e.g. 3000, is long; a missing one reads as 0 and stays
        // short.
        if (params.optInt("duration") >= 2500) {
            duration = Toast.LENGTH_LONG;
        }
        Toast.makeText(context, content, duration)
                .show();

        Timer timer = new Timer();
        // The callback fires once the toast has gone: 3.5 s for a long toast, 2 s for a short one.
        timer.schedule(new ToastCallbackTask(this, msg), duration == Toast.LENGTH_LONG ? 3500 : 2000);
    }

    /**
     * Every input, including null or a func other than "toast", returns NONE_ERROR.
     */
    final BridgeMessage.ErrorCode handleToast(BridgeMessage msg) {
        if (msg != null) {
            if ("toast".equals(msg.getFunc())) {
                showToast(msg);
            }
        }
        return BridgeMessage.ErrorCode.NONE_ERROR;
    }

    public void handleCall(final String msg) {
        String clientId = null;
        try {
            JSONObject jsonObj = new JSONObject(msg);
            // A missing clientId throws before the variable is set, so the catch sends no
            // callback.
            clientId = jsonObj.getString("clientId");
            if (TextUtils.isEmpty(clientId)) {
                return;
            }

            JSONObject params = null;
            // A missing or non-object "param" throws and is answered with RUNTIME_ERROR, so params
            // is never null past this line.
            Object obj = jsonObj.getJSONObject("param");
            if (obj instanceof JSONObject) {
                params = (JSONObject) obj;
            }

            String func = jsonObj.getString("func");
            String bundleName = jsonObj.getString("bundleName");
            BridgeMessage bridgeMsg = new BridgeMessage("call");
            bridgeMsg.setBundleName(bundleName);
            bridgeMsg.setFunc(func);
            bridgeMsg.setParams(params);
            bridgeMsg.setClientId(clientId);
            dispatchRequest(bridgeMsg);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(clientId)) {
                try {
                    sendCallback(clientId, BridgeMessage.ErrorCode.RUNTIME_ERROR, true);
                } catch (JSONException e2) {
                    // nothing to do
                }
            }
        }
    }

    public void dispatchRequest(final BridgeMessage msg) throws JSONException {
        if (msg == null) {
            return;
        }

        // An empty func gets a synchronous INVALID_PARAMETER reply and never reaches the main
        // thread.
        if (TextUtils.isEmpty(msg.getFunc())) {
            sendCallback(msg.getClientId(), BridgeMessage.ErrorCode.INVALID_PARAMETER, true);
            return;
        }

        runOnMainThread(new DispatchTask(this, msg));
    }

    final void sendCallback(String clientId, BridgeMessage.ErrorCode errorCode, boolean isSync) throws JSONException {
        if (TextUtils.isEmpty(clientId)) {
            return;
        }

        JSONObject params = new JSONObject();
        // Clients get the enum ordinal, so reordering ErrorCode constants changes the codes they
        // see.
        params.put("error", errorCode.ordinal());

        BridgeMessage msg = new BridgeMessage("callback");
        msg.setParams(params);
        msg.setClientId(clientId);

        if (isSync) {
            sender.send(msg);
        } else {
            dispatchRequest(msg);
        }
    }

    private static void runOnMainThread(Runnable r) {
        if (r == null) {
            return;
        }

        // On the main thread the task runs inline; elsewhere it is posted and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
