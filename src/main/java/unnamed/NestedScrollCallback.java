/*
 * Extends the nested scrolling parent contract with overloads that take an extra int type, letting
 * a parent tell apart kinds of scroll input.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;

public interface NestedScrollCallback extends NestedScrollingParent {

    void onStopNestedScroll(@NonNull View target, int type);

    void onNestedScroll(
            @NonNull View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type);

    /**
     * consumed is an output array the parent fills with the distance it used before the child
     * scrolls.
     */
    void onNestedPreScroll(
            @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);

    boolean onStartNestedScroll(
            @NonNull View child, @NonNull View target, int nestedScrollAxes, int type);

    void onNestedScrollAccepted(
            @NonNull View child, @NonNull View target, int axes, int type);
}
