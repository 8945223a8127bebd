// Stand-in for the Umeng share SDK's com.umeng.socialize.Config (the SDK is served by no registry): the app's
// settings for the share service.
package com.umeng.socialize;

public class Config {
    /** The descriptor of the app's share entity. */
    public static String Descriptor = "com.umeng.share";
    /** The name of the shared entity; none by default. */
    public static String EntityName = "";
}
