package unnamed;

/**
 * Told by SlideAnimationController when its search panel opens and closes. Screens implement the
 * steps they need: the opening steps run when the search box is entered, onIdle once the cancel
 * button has slid in, and the closing steps and onFinish when cancel is tapped.
 */
public interface PanelListener {
    /** The panel opened: show what the search needs. */
    default void showPanel() {
    }

    /** The panel opened: show the cancel button. */
    default void showSecondaryPanel() {
    }

    /** The panel opened: show the cancel button and the search state. */
    default void showProgress() {
    }

    /** The panel has finished opening. */
    default void onIdle() {
    }

    /** The panel closed: hide what it showed. */
    default void hidePanels() {
    }

    /** The panel closed: hide the cancel button and drop the results. */
    default void hideProgressAndReload() {
    }

    /** The panel has closed. */
    default void onFinish() {
    }

    /** A step failed; the controller itself reports none. */
    default void onError() {
    }
}
