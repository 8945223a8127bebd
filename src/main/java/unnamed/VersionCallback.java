/*
 * ApiCallback takes the host and the loading text; onResult only compares version numbers and
 * hands the version name, notes and download URL to UpdateDialogHelper.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zz.facade.resp.AppVersionResp;

/**
 * The answer of the version check: when the server's version (a version code) is above the
 * installed one, the update dialog shows the new version's name, what it changes and where to get
 * it; otherwise nothing happens.
 */
class VersionCallback extends ApiCallback<AppVersionResp> {

    final UpdateDialogHelper helper;

    final ApiView host;

    VersionCallback(UpdateDialogHelper helper, ApiView host, String loadingText, String title) {
        super(host, loadingText);
        this.helper = helper;
        this.host = host;
    }

    @Override
    public void onResult(AppVersionResp data) {
        // Equal versions show nothing: a server version of 12 against an installed 12 is not
        // greater; null data also shows nothing.
        if (data != null && Integer.parseInt(data.getVersion()) > installedVersionCode()) {
            helper.showDialog(data.getVersionName(), data.getContent(), data.getAppUrl());
        }
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = host.getContext().getPackageManager().getPackageInfo(host.getContext().getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, MAX_VALUE makes every server version look older, so
            // no dialog shows.
            return Integer.MAX_VALUE;
        }
    }
}
