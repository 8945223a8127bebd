/*
 * Forwards a view's attach and detach events to an AttachCallbacks instance as onAttached or
 * onDetached, ignoring which view fired them.
 */
package unnamed;

import android.view.View;

class AttachStateListener implements View.OnAttachStateChangeListener {

    final AttachCallbacks callbacks;

    AttachStateListener(AttachCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        callbacks.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        callbacks.onDetached();
    }
}
