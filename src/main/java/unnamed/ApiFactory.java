package unnamed;

import cn.zz.facade.resp.LoginResp;

import com.norronex.walker.MyApp;
import com.norronex.walker.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one WalkerApi proxy (the four accessors are the same). The backend's base URL is the string
 * resource api_base_url; every request carries the login token in the header "token".
 */
public class ApiFactory {

    private static WalkerApi api;

    public static synchronized WalkerApi getInstance() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        LoginResp login = UserManager.getInstance().getLoginResp();
                        if (login != null && login.getToken() != null) {
                            request.header("token", login.getToken());
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(WalkerApi.class);
        }
        return api;
    }

    public static WalkerApi getApi() {
        return getInstance();
    }

    public static WalkerApi getApiService() {
        return getInstance();
    }

    public static WalkerApi getService() {
        return getInstance();
    }

    private static String getBaseUrl() {
        return MyApp.getInstance().getString(R.string.api_base_url);
    }

    /**
     * The server's images come as paths such as /img/a1.png; absolute URLs (any scheme) stay as
     * they are. Null stays null.
     */
    public static String getImageUrl(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        String base = getBaseUrl();
        return base.endsWith("/") && path.startsWith("/") ? base + path.substring(1) : base + path;
    }
}
