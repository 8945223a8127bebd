// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer (the SDK is served by no registry).
// The stand-in's map view and search need no key and no native library, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Does nothing, unlike the SDK's initialize, which must run before any map or search class is
     * used.
     */
    public static void initialize(Context context) {
    }
}
