/*
 * Starts a list of animators together in an AnimatorSet, padded with a do-nothing animator whose
 * duration is the latest end time (start delay plus duration) among the items.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorSetUtils {

	public static void playTogetherWithDelay(AnimatorSet animatorSet, List<Animator> items){
		long duration = 0;
		for(int i = 0, size = items.size(); i < size; i++){
			Animator item = items.get(i);
			duration = Math.max(duration, item.getStartDelay() + item.getDuration());
		}

		// Empty animator spanning the longest item keeps the set running for the full duration
		ValueAnimator animator = ValueAnimator.ofInt(0, 0);
		animator.setDuration(duration);
		// Inserts into the caller's list, so the list must be mutable and grows by one.
		items.add(0, animator);
		animatorSet.playTogether(items);
	}

}
