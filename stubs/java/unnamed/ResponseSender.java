/* Stand-in for the callback of the old Alipay SDK's JS bridge (com.alipay.sdk.authjs.IJsCallback), under the name
 * ToastBridge gives it: sends a message back to the page. */
package unnamed;

public interface ResponseSender {
    void send(BridgeMessage message);
}
