// Stand-in for a text of the Umeng share SDK's messages (UmengText; the SDK is served by no registry), under the
// name AppContextHolder uses.
package com.umeng.socialize.utils;

final class SocialMessages {
    private SocialMessages() {
    }

    static final class ContextMessages {
        static final String CONTEXT_NOT_SET = "The share SDK has no context yet: set it with AppContextHolder.setAppContext";

        private ContextMessages() {
        }
    }
}
