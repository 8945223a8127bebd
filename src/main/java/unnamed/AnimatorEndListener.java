package unnamed;

import android.animation.Animator;

/**
 * Runs onAnimationEnd once its animator has ended, then leaves the animator.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    private final Animator animator;

    public AnimatorEndListener(Animator animator) {
        this.animator = animator;
    }

    protected abstract void onAnimationEnd();

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.removeListener(this);
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
