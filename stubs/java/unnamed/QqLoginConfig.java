/* Stand-in for an internal flag of the Tencent QQ open SDK (the SDK is served by no registry), under the name
 * QqAuthHelper gives it; QqAuthHelper clears it before each sign-in. */
package unnamed;

final class QqLoginConfig {
    static boolean enabled;

    private QqLoginConfig() {
    }
}
