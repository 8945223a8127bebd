// Stand-in for the Umeng share SDK's message texts (com.umeng.socialize.utils.UmengText; the SDK is served by no
// registry), under the name ShareBoardView uses: the texts the share code logs or adds to an error.
package com.umeng.socialize.utils;

public final class LogMessages {
    /** Start of an authorisation failure. */
    public static final String AUTH_FAILED = "Authorisation failed: ";
    /** What to check when an authorisation fails. */
    public static final String AUTH_CHECK_HINT = "check the platform's app key and signature";

    private LogMessages() {
    }

    public static final class ShareBoard {
        public static final String PAGER_ERROR = "The share board's pager could not be made";

        private ShareBoard() {
        }
    }

    /** Texts of a share. */
    public static final class Share {
        public static final String NO_THUMB = "The shared media has no thumbnail";
        public static final String EMPTY_TEXT = "The share text is empty, so the default text is sent";
        public static final String NOT_STARTED = " (the share could not start)";

        private Share() {
        }
    }

    /** Texts of the network. */
    public static final class Net {
        public static final String NO_DATA = "The server gave no data";
        public static final String UNREADABLE_DATA = "The server's data could not be read";

        private Net() {
        }
    }

    /** Texts of an image. */
    public static final class Image {
        public static final String UNSUPPORTED_SOURCE = "An image cannot be made from ";

        private Image() {
        }
    }

    /** Texts of a share's platform. */
    public static final class Platform {
        public static final String NOT_SET_UP = " (the platform is not set up for sharing)";

        private Platform() {
        }
    }
}
