/*
 * Creates the owner's LoadingDialog on first run and shows it if it is hidden. It then schedules
 * message 1 on the owner's handler 15 seconds later.
 */
package unnamed;

/**
 * 显示dialog
 */
class DialogShower implements Runnable {
    final DialogHolder owner;

    DialogShower(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog == null) {
            owner.dialog = owner.new LoadingDialog(owner.context);
            // cancelable is applied only when the dialog is first built.
            owner.dialog.setCancelable(owner.cancelable);


        }

        try {
            if (!owner.dialog.isShowing()) {
                owner.dialog.show();
                owner.handler.sendEmptyMessageDelayed(1, 1000 * 15);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }



    }
}
