/*
 * Stores one LoginResp as a JSON string under a fixed key in the private "user" preferences file.
 * Every read parses that string anew, so each caller gets its own object, and a change lasts only
 * once saveLoginResp writes it back, as updateHeadImg does. Being logged in means only that the
 * string is present.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zz.facade.resp.LoginResp;

import com.google.gson.Gson;
import com.norronex.walker.MyApp;

/**
 * Keeps the login (the LoginResp of the last successful login) in SharedPreferences as Gson JSON.
 */
public class UserManager {

    private static final String PREFS = "user";
    private static final String KEY_LOGIN = "login_resp";

    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null when nobody is logged in.
     */
    public LoginResp getLoginResp() {
        String json = prefs().getString(KEY_LOGIN, null);
        return json == null ? null : gson.fromJson(json, LoginResp.class);
    }

    public void saveLoginResp(LoginResp loginResp) {
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a getLoginResp right after already sees the new value.
        prefs().edit().putString(KEY_LOGIN, gson.toJson(loginResp)).apply();
    }

    public LoginResp getUser() {
        return getLoginResp();
    }

    public void clear() {
        // Removes every key in the user preferences file, not only the login, which is what logs
        // the user out.
        prefs().edit().clear().apply();
    }

    public static boolean isLoggedIn() {
        return getInstance().getLoginResp() != null;
    }

    /**
     * The guide is left only by logging in (and logging out leads back to it), so it counts as
     * shown while a login is kept; the splash reads that login right after asking.
     */
    public static boolean isGuideShown() {
        return isLoggedIn();
    }

    public static void updateHeadImg(String headImg) {
        LoginResp loginResp = getInstance().getLoginResp();
        if (loginResp != null) {
            loginResp.setHeadImg(headImg);
            getInstance().saveLoginResp(loginResp);
        }
    }
}
