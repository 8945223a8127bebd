/*
 * Carries an app key, redirect URI and scope together with the calling app's package name and a
 * signature hash from PackageSigner. It converts them to and from a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class AuthInfo {

    private String appKey = "";
    private String redirectUri = "";
    private String scope = "";
    private String packageName = "";
    private String keyHash = "";

    public AuthInfo(Context context, String key, String redirectUri, String scope) {
        this.appKey = key;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.packageName = context.getPackageName();
        this.keyHash = PackageSigner.getSignatureHash(context, this.packageName);
    }

    /**
     * Only the three caller-given values are read here. Package name and key hash are recomputed
     * from the context, so the packagename and key_hash entries that toBundle writes are ignored.
     * A missing key makes Bundle.getString return null, which replaces the empty-string default.
     */
    public static AuthInfo fromBundle(Context context, Bundle bundle) {

        String key = bundle.getString("appKey");
        String redirectUri = bundle.getString("redirectUri");
        String scope = bundle.getString("scope");

        return new AuthInfo(context, key, redirectUri, scope);
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getKeyHash() {
        return this.keyHash;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("appKey", this.appKey);
        bundle.putString("redirectUri", this.redirectUri);
        bundle.putString("scope", this.scope);
        bundle.putString("packagename", this.packageName);
        bundle.putString("key_hash", this.keyHash);
        return bundle;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getRedirectUri() {
        return this.redirectUri;
    }

    public String getScope() {
        return this.scope;
    }
}
