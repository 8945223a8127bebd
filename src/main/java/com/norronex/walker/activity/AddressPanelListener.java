/*
 * Drives the search panel of ChooseMapAddressActivity from panel-state events. The primary panel
 * shows the search result list and the secondary panel shows the cancel button. Hiding the panels
 * hides both views, empties the results and dismisses the keyboard.
 */
package com.norronex.walker.activity;

import android.view.View;

import unnamed.KeyboardUtils;
import unnamed.PanelListener;

class AddressPanelListener implements PanelListener {
    final ChooseMapAddressActivity activity;

    AddressPanelListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdle() {
        // do nothing
    }

    @Override
    public void showPanel() {
        activity.searchResultRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecondaryPanel() {
        activity.cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanels() {
        activity.searchResultRecycler.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
        // The adapter's items are cleared and then notifyChanged is called, so the list view
        // matches the now-empty list before it is shown again.
        activity.searchAdapter.getItems().clear();
        activity.searchAdapter.notifyChanged();
        KeyboardUtils.hideSoftInputForActivity(activity);
    }
}
