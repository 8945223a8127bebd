/*
 * Holds one process-wide application Context, set by setAppContext and read by the static helpers,
 * which return an empty package name, icon id 0 or a null database file while it is unset.
 */
package com.umeng.socialize.utils;

import android.content.Context;

import java.io.File;

public class AppContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        // An unset context is logged as an error but null is still returned, so callers must
        // handle null.
        if(appContext == null) {
            SocialLog.logError(
                SocialMessages.ContextMessages
                    .CONTEXT_NOT_SET
            );
        }

        return appContext;
    }
    
    public final static String getPackageName(){
        if (null != appContext) {
            return appContext.getPackageName();
        }
        return "";
    }
    
    public static final int getAppIconId() {
        return appContext == null ? 0 : appContext.getApplicationInfo().icon;
    }
    
    // The name argument is ignored; the fixed share database is always resolved.
    public static File getShareDatabaseFile(String name) {
        return appContext != null ? appContext.getDatabasePath("share.db") : null;
    }
    
    public static void setAppContext(Context apkContext){
        appContext = apkContext;
    }
}
