/* Stand-in for the listener of the Tencent QQ open SDK's dialogs (the SDK is served by no registry), under the
 * name CancelDispatcher gives it: told the dialog's token when the dialog is cancelled. */
package unnamed;

interface DialogCallback {
    void onClick(Object token);
}
