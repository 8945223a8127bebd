// Stand-in for the Umeng share SDK's message texts (com.umeng.socialize.utils.UmengText; the SDK is served by no
// registry), under the obfuscated names the share fragments use: the texts they log or add to an error.
package com.umeng.socialize.utils;

public final class char_ {
    /** Start of an authorisation failure. */
    public static String new__2 = "Authorisation failed: ";

    private char_() {
    }

    /** Texts of a share. */
    public static final class long_ {
        public static String do__4 = "The shared media has no thumbnail";
        public static String int__2 = "The share text is empty, so the default text is sent";
        public static String byte__2 = " (the share could not start)";

        private long_() {
        }
    }

    /** Texts of the network. */
    public static final class case_ {
        public static String case__3 = "The server gave no data";
        public static String if__3 = "The server's data could not be read";

        private case_() {
        }
    }

    /** Texts of an image. */
    public static final class try_ {
        public static String break__2 = "An image cannot be made from ";

        private try_() {
        }
    }

    /** Texts of a share's platform. */
    public static final class else_ {
        public static String boolean__2 = " (the platform is not set up for sharing)";

        private else_() {
        }
    }
}
