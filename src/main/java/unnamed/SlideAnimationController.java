/*
 * Wires a search box and a cancel button in its constructor: entering the box, by focus or tap,
 * runs open, and the cancel button runs close. open asks the PanelListener to show both panels and
 * the progress, then slides the cancel button in and registers an AnimatorEndListener whose
 * onAnimationEnd calls onIdle. close empties the box, puts the button back and asks the listener
 * to hide, reload and finish. The opened flag keeps a focus and a tap on the same entry from
 * opening twice.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norronex.walker.view.SearchClearEditText;

/**
 * Opens a search panel when the search box is entered (focus or tap) and slides the cancel button
 * in; cancel empties the box and closes the panel. The screen shows and hides its views in its
 * PanelListener.
 */
public class SlideAnimationController {
    private final Activity activity;
    private final SearchClearEditText searchInput;
    private final TextView cancelButton;
    private PanelListener listener;
    private boolean opened;

    public SlideAnimationController(Activity activity, SearchClearEditText searchInput, TextView cancelButton) {
        this.activity = activity;
        this.searchInput = searchInput;
        this.cancelButton = cancelButton;
        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                open();
            }
        });
        searchInput.setOnClickListener(v -> open());
        cancelButton.setOnClickListener(v -> close());
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    private void open() {
        // With no listener set yet, open returns without setting opened, so a focus or tap after
        // setListener still opens the panel.
        if (opened || listener == null) {
            return;
        }
        opened = true;
        listener.showPanel();
        listener.showSecondaryPanel();
        listener.showProgress();
        // the cancel button slides in from the right edge
        float width = activity.getWindow().getDecorView().getWidth();
        // The decor view's width is 0 before the window is laid out; then the button starts where
        // it ends and no slide shows.
        ObjectAnimator animator = ObjectAnimator.ofFloat(cancelButton, View.TRANSLATION_X, width, 0f)
                .setDuration(200);
        animator.addListener(new AnimatorEndListener(animator) {
            @Override
            protected void onAnimationEnd() {
                listener.onIdle();
            }
        });
        animator.start();
    }

    private void close() {
        opened = false;
        searchInput.setText("");
        cancelButton.setTranslationX(0f);
        if (listener != null) {
            listener.hidePanels();
            listener.hideProgressAndReload();
            listener.onFinish();
        }
    }
}
