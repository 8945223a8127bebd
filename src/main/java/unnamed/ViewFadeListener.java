/*
 * Listens for the end of a fade transition on one view, then restores it and unregisters itself.
 */
package unnamed;

import android.view.View;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

class ViewFadeListener extends TransitionListenerAdapter {
    final Fade owner;
    final View view;

    ViewFadeListener(Fade owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onTransitionEnd(@androidx.annotation.NonNull Transition transition) {
        // Restores full opacity and clears any non-transition alpha, so the view is left fully
        // visible.
        ViewUtils.setTransitionAlpha(view, 1.0f);
        ViewUtils.clearNonTransitionAlpha(view);
        // Removing itself lets this listener act once per registration.
        transition.removeListener(this);
    }

}
