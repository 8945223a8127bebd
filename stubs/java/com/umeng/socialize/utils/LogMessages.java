// Stand-in for the Umeng share SDK's message texts (com.umeng.socialize.utils.UmengText; the SDK is served by no
// registry), under the name ShareBoardView uses.
package com.umeng.socialize.utils;

public final class LogMessages {
    private LogMessages() {
    }

    public static final class ShareBoard {
        public static final String PAGER_ERROR = "The share board's pager could not be made";

        private ShareBoard() {
        }
    }
}
