/* Stand-in for the Tencent QQ open SDK's com.tencent.tauth.IUiListener (the SDK is served by no registry), under
 * the name the QQ fragments (QqAuthHelper, DismissClickListener) give it: the answer of a sign-in or dialog. */
package unnamed;

public interface ClickCallback {
    void onClick(Object response);
}
