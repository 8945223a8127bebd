// Stand-in for a text of the Umeng share SDK's messages (UmengText; the SDK is served by no registry), under the
// name the fragment ResourceFinder uses.
package com.umeng.socialize.utils;

public final class MessageTexts {
    public static final String RESOURCE_NOT_FOUND = "is not among this app's resources";

    private MessageTexts() {
    }
}
