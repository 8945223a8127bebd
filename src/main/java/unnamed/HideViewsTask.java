/*
 * Runnable that sets the primary view to GONE, also hides the secondary view if it was visible,
 * and then asks the CollapsibleLayout host to lay out again.
 */
package unnamed;

import android.view.View;

class HideViewsTask implements Runnable {

    final CollapsibleLayout host;
    final View primaryView, secondaryView;

    HideViewsTask(CollapsibleLayout host, View primaryView, View secondaryView) {
        this.host = host;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public void run() {
        primaryView.setVisibility(View.GONE);
        if (secondaryView.getVisibility() == View.VISIBLE) {
            secondaryView.setVisibility(View.GONE);
        }
        host.requestLayout();
    }
}
