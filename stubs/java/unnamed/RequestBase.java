/* Stand-in for the Umeng share SDK's request to its service (com.umeng.socialize.net.base.SocializeRequest over
 * URequest; the SDK is served by no registry), under the name the request fragments use: path, method and
 * parameters of one request, and the kind of answer it gets. */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RequestBase {

    public enum HttpMethod {
        GET, POST
    }

    protected Context context;
    protected HttpMethod requestMethod;
    protected final String baseUrl;
    protected final Class<? extends JsonModel> responseClass;
    protected final int version;
    private final Map<String, String> params = new LinkedHashMap<>();

    protected RequestBase(Context context, String baseUrl, Class<? extends JsonModel> responseClass, int version,
            HttpMethod method) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.responseClass = responseClass;
        this.version = version;
        this.requestMethod = method;
    }

    /** The path of the request below the service's address. */
    protected abstract String getUrlPath();

    /** Puts the request's parameters with addParam. */
    public void addParams() {
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }
}
