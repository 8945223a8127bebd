/*
 * Tracks nested scrolling for a single child view and forwards its scroll and fling events to a
 * cooperating ancestor. startNestedScrollType walks up the parents until one accepts, then
 * remembers that parent in a slot for its type: 0 for touch, 1 for non-touch. The dispatch methods
 * send events only to the remembered parent, and only while scrolling is enabled.
 * stopNestedScrollType tells that parent to stop and clears the slot, so a later start searches
 * the hierarchy again.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

public class NestedScrollingHelper {
	
	private final View view;
	private boolean nestedScrollingEnabled;
	private ViewParent parentForTouch;
	private ViewParent parentForNonTouch;
	/**
	 * One scratch array, created lazily, that stands in for a consumed array the caller leaves
	 * null, so dispatches do not allocate each time.
	 */
	private int[] windowOffsetBuffer;

	public NestedScrollingHelper(@androidx.annotation.NonNull View view){
		this.view = view;
	}

	private int[] getWindowOffsetBuffer(){
		if(this.windowOffsetBuffer == null){
			this.windowOffsetBuffer = new int[2];
		}
		return this.windowOffsetBuffer;
	}

	/**
	 * If scrolling was enabled before this call, any scroll already running on the view is stopped
	 * first, whether or not the new value differs.
	 */
	public void setNestedScrollingEnabled(boolean enabled){
		if(this.nestedScrollingEnabled){
			ViewCompat.stopNestedScroll(this.view);
		}

		this.nestedScrollingEnabled = enabled;
	}

	public void stopNestedScrollType(int type){
		ViewParent p = this.getParentForType(type);
		if(p != null){
			ViewParentCompat.onStopNestedScroll(p, this.view, type);
			// The slot is cleared only after the parent has been told to stop, so
			// hasNestedScrollType reports false from this point on.
			this.setParentForType(type, (ViewParent)null);
		}
	}

	public boolean isNestedScrollingEnabled(){
		return this.nestedScrollingEnabled;
	}

	public void stopNestedScroll(){
		this.stopNestedScrollType(0);
	}

	/**
	 * Any type other than 0 or 1 has no slot, so starting, dispatching and stopping with it all do
	 * nothing.
	 */
	private ViewParent getParentForType(int type){
		switch(type){
		case 0:
			return this.parentForTouch;
		case 1:
			return this.parentForNonTouch;
		default:
			return null;
		}
	}

	public boolean startNestedScroll(int axes){
		return this.startNestedScrollType(axes, 0);
	}

	/**
	 * Returns true whenever a parent is present and at least one of the four deltas is non-zero,
	 * whether or not the parent used them. If offsetInWindow is given, it ends up holding how far
	 * the view moved in its window during the parent's scroll: for example, y at 300 before and
	 * 280 after gives an offset of -20.
	 */
	private boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @androidx.annotation.Nullable int[] offsetInWindow, int type, @androidx.annotation.Nullable int[] consumed){
		if(this.isNestedScrollingEnabled()){
			ViewParent parent = this.getParentForType(type);
			int startX;
			int startY;
			// With no parent, offsetInWindow is not touched; all-zero deltas reset it to 0,0.
			if(parent == null){
				return false;
			}else if(dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0){
				if(offsetInWindow != null){
					offsetInWindow[0] = 0;
					offsetInWindow[1] = 0;
				}

				return false;
			}else{
				boolean isPreFling = false;
				startX = 0;
				startY = 0;
				if(offsetInWindow != null){
					isPreFling = true;
					this.view.getLocationInWindow(offsetInWindow);
					startX = offsetInWindow[0];
					startY = offsetInWindow[1];
				}

				if(consumed == null){
					// The scratch buffer is zeroed here because it may still hold values from an
					// earlier dispatch.
					consumed = this.getWindowOffsetBuffer();
					consumed[0] = 0;
					consumed[1] = 0;
				}

				ViewParentCompat.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
				if(isPreFling){
					this.view.getLocationInWindow(offsetInWindow);
					offsetInWindow[0] -= startX;
					offsetInWindow[1] -= startY;
				}

				return true;
			}
		}else{
			return false;
		}
	}

	public boolean hasNestedScrollingParent(){
		return this.hasNestedScrollType(0);
	}

	public void stopNestedScrollOnView(){
		ViewCompat.stopNestedScroll(this.view);
	}

	public boolean hasNestedScrollType(int type){
		return this.getParentForType(type) != null;
	}

	public boolean startNestedScrollType(int axes, int type){
		// An existing parent for this type is reused as-is, so a second start call does not repeat
		// the search.
		if(this.hasNestedScrollType(type)){
			return true;
		}
		if(this.isNestedScrollingEnabled()){
			// Walk up the hierarchy, tracking the direct child of the current parent
			View child = this.view;
			for(ViewParent p = this.view.getParent(); p != null; p = p.getParent()){
				if(ViewParentCompat.onStartNestedScroll(p, child, this.view, axes, type)){
					this.setParentForType(type, p);
					ViewParentCompat.onNestedScrollAccepted(p, child, this.view, axes, type);
					return true;
				}
				// A parent that is not a View does not become the next child, so the child passed
				// upward is always a View.
				if(p instanceof View){
					child = (View)p;
				}
			}
		}
		return false;
	}

	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @androidx.annotation.Nullable int[] offsetInWindow){
		return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
	}

	public boolean dispatchNestedScrollType(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @androidx.annotation.Nullable int[] offsetInWindow, int type){
		return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, null);
	}

	public void dispatchNestedScrollInternalVoid(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @androidx.annotation.Nullable int[] offsetInWindow, int type, @androidx.annotation.Nullable int[] consumed){
		dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
	}

	public boolean dispatchNestedPreScroll(int dx, int dy, @androidx.annotation.Nullable int[] consumed, @androidx.annotation.Nullable int[] offsetInWindow){
		return this.dispatchNestedPreScrollType(dx, dy, consumed, offsetInWindow, 0);
	}

	public boolean dispatchNestedPreScrollType(int dx, int dy, @androidx.annotation.Nullable int[] consumed, @androidx.annotation.Nullable int[] offsetInWindow, int type){
		if(this.isNestedScrollingEnabled()){
			ViewParent parent = this.getParentForType(type);
			if(parent == null){
				return false;
			}else if(dx == 0 && dy == 0){
				if(offsetInWindow != null){
					offsetInWindow[0] = 0;
					offsetInWindow[1] = 0;
				}

				return false;
			}else{
				boolean isPreFling = false;
				int startX = 0;
				int startY = 0;
				if(offsetInWindow != null){
					isPreFling = true;
					this.view.getLocationInWindow(offsetInWindow);
					startX = offsetInWindow[0];
					startY = offsetInWindow[1];
				}

				if(consumed == null){
					consumed = this.getWindowOffsetBuffer();
				}

				// The caller's array is zeroed as well, so its old contents cannot count as
				// consumption by the parent.
				consumed[0] = 0;
				consumed[1] = 0;
				ViewParentCompat.onNestedPreScroll(parent, this.view, dx, dy, consumed, type);
				if(isPreFling){
					this.view.getLocationInWindow(offsetInWindow);
					offsetInWindow[0] -= startX;
					offsetInWindow[1] -= startY;
				}

				// Reports true only if the parent actually consumed some of dx or dy.
				return consumed[0] != 0 || consumed[1] != 0;
			}
		}else{
			return false;
		}
	}

	/**
	 * Flings always go to the touch-type parent; a non-touch parent never receives them.
	 */
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean flingConsumed){
		if(this.isNestedScrollingEnabled()){
			ViewParent p = this.getParentForType(0);
			if(p != null){
				return ViewParentCompat.onNestedFling(p, this.view, velocityX, velocityY, flingConsumed);
			}
		}

		return false;
	}

	public boolean dispatchNestedPreFling(float velocityX, float velocityY){
		if(this.isNestedScrollingEnabled()){
			ViewParent p = this.getParentForType(0);
			if(p != null){
				return ViewParentCompat.onNestedPreFling(p, this.view, velocityX, velocityY);
			}
		}

		return false;
	}

	/**
	 * The view parameter is ignored; the helper's own view is the one that is stopped.
	 */
	public void onDetachedFromWindow(@androidx.annotation.NonNull View view){
		ViewCompat.stopNestedScroll(this.view);
	}

	/**
	 * Types other than 0 and 1 are ignored, matching getParentForType.
	 */
	private void setParentForType(int type, ViewParent p){
		switch(type){
		case 0:
			this.parentForTouch = p;
			break;
		case 1:
			this.parentForNonTouch = p;
		}

	}
}
