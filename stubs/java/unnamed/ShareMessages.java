/* Stand-in for the Umeng share SDK's error codes (com.umeng.socialize.bean.UmengErrorCode; the SDK is served by no
 * registry), under the name the share fragments use. */
package unnamed;

enum ShareMessages {
    ShareFailed("The share failed");

    private final String message;

    ShareMessages(String message) {
        this.message = message;
    }

    String getMessage() {
        return message;
    }
}
