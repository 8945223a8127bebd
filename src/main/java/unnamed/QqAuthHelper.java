/*
 * Builds a QQ login helper only when the app's manifest declares the two authorization activities
 * the login flow needs, and returns null otherwise. The helper owns one QqSession for the app id
 * and a DialogUtils built around it. login turns QqLoginConfig.enabled off, then passes the
 * activity, scope and callback to that DialogUtils and returns its int result.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;

public class QqAuthHelper {
  private QqSession tencent;
  private DialogUtils sdk;

  private QqAuthHelper(String appId) {
    tencent = new QqSession(appId);
    this.sdk = new DialogUtils(tencent);
  }

  /**
   * 未在清单中声明所需的QQ授权页面时返回null
   */
  public static QqAuthHelper create(String appId, Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      // getActivityInfo throws NameNotFoundException when the component isn't declared for this
      // package. If either activity is missing, create returns null, so callers must check the
      // result.
      packageManager.getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity"),0);
      packageManager.getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity"),0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
    return new QqAuthHelper(appId);
  }

  public QqSession getTencent() {
    return tencent;
  }

  public int login(Activity activity, String scope, ClickCallback callback) {
    return loginInternal(activity, scope, callback, "");
  }

  private int loginInternal(Activity activity, String scope, ClickCallback callback, String secret) {
    String current = activity.getApplicationContext().getPackageName();
    Iterator<ApplicationInfo> iterator = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).iterator();

    while(iterator.hasNext()) {
      if (current.equals(iterator.next().packageName)) {
        break;
      }
    }
    QqLoginConfig.enabled = false;

    return sdk.login(activity, scope, callback, false);
  }

}
