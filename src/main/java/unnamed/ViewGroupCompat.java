package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

public final class ViewGroupCompat {
    public static final int LAYOUT_MODE_CLIP_BOUNDS = 0;
    public static final int LAYOUT_MODE_OPTICAL_BOUNDS = 1;

    private ViewGroupCompat() {
    }

    /**
     * @param group The ViewGroup to operate on
     * @param child The descendant that sent the event
     * @param event The event to relay
     */
    @Deprecated
    public static boolean requestSendAccessibilityEvent(
            ViewGroup group, View child, AccessibilityEvent event) {
        return group.onRequestSendAccessibilityEvent(child, event);
    }

    public static boolean isTransitionGroup(@androidx.annotation.NonNull ViewGroup group) {
        if (Build.VERSION.SDK_INT >= 21) {
            return group.isTransitionGroup();
        } else {
            Boolean value = (Boolean) group.getTag(androidx.core.R.id.tag_transition_group);
            // Before API 21 this is true when the stored tag is true, or when the group has a
            // background or an overlay. A false tag does not override those.
            if ((value == null || !value.booleanValue()) &&
                    group.getBackground() == null &&
                    group.getOverlay() == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static void setTransitionGroup(@androidx.annotation.NonNull ViewGroup group, boolean isTransitionGroup) {
        if (Build.VERSION.SDK_INT >= 21) {
            group.setTransitionGroup(isTransitionGroup);
        } else {
            // Stores the flag in the tag that isTransitionGroup reads on these versions.
            group.setTag(androidx.core.R.id.tag_transition_group, isTransitionGroup);
        }
    }

    /**
     * Sets whether a ViewGroup should split MotionEvents among its children.
     *
     * @param group The ViewGroup to operate on
     * @param enabled {@code true} to split motion events among this ViewGroup's children,
     * {@code false} to only target the first child touched.
     */
    @Deprecated
    public static void setMotionEventSplittingEnabled(ViewGroup group, boolean enabled) {
        group.setMotionEventSplittingEnabled(enabled);
    }

    /**
     * @param group The ViewGroup to operate on
     * @return Either {@link #LAYOUT_MODE_CLIP_BOUNDS} or {@link #LAYOUT_MODE_OPTICAL_BOUNDS}.
     */
    public static int getLayoutMode(@androidx.annotation.NonNull ViewGroup group) {
        if (Build.VERSION.SDK_INT >= 18) {
            return group.getLayoutMode();
        }
        // Below API 18 this always reports LAYOUT_MODE_CLIP_BOUNDS.
        return LAYOUT_MODE_CLIP_BOUNDS;
    }


    public static int getNestedScrollAxes(@androidx.annotation.NonNull ViewGroup group) {
        if (Build.VERSION.SDK_INT >= 21) {
            return group.getNestedScrollAxes();
        } else {
            // Below API 21 only NestedScrollingParent implementations report axes. Others report 0.
            if (group instanceof NestedScrollingParent) {
                return ((NestedScrollingParent) group).getNestedScrollAxes();
            }
            return ViewCompat.SCROLL_AXIS_NONE;
        }
    }

    public static void setLayoutMode(@androidx.annotation.NonNull ViewGroup group, int layoutMode) {
        // Does nothing below API 18, so getLayoutMode still returns LAYOUT_MODE_CLIP_BOUNDS there.
        if (Build.VERSION.SDK_INT >= 18) {
            group.setLayoutMode(layoutMode);
        }
    }
}
