/* Stand-in for the Weibo SDK's Utility helpers (served weibo core holds them only under obfuscated names), under
 * the name the Weibo fragments (AuthInfo, com.umeng.socialize.media.SinaShareContent) give them: the MD5 of a package's
 * signing certificate, and a fresh id for a shared media object. */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.UUID;

public final class PackageSigner {

    private PackageSigner() {
    }

    /** Hex MD5 of the first signing certificate of the package; "" when the package or its signature is unknown. */
    @SuppressWarnings("deprecation")
    public static String getSignatureHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String createIdentify() {
        return UUID.randomUUID().toString();
    }
}
