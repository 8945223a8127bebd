/* Stand-in for the Umeng share SDK's HTTP client (com.umeng.socialize.net.utils.UClient; the SDK is served by no
 * registry), under the name ResourceRegistry uses. Umeng's share service is not reachable from here (nothing calls
 * a host on the net), so it answers as a phone without network: no answer, null. */
package unnamed;

class RequestExecutor {
    JsonModel execute(RequestBase request) {
        return null;
    }
}
