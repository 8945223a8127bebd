/*
 * Shows adapter items as a horizontal row of full-width child views that the user drags between or
 * that a handler advances. setSelection rebuilds the window of children around one adapter
 * position. Touch handling scrolls the row by hand, and on release scrollToChild animates to a
 * child index with a Scroller that the scrollStep runnable steps once per animation frame. When
 * the animation ends, postViewSwitched shifts the window by recycling children that fell outside
 * sideBuffer and creating new ones, then rescrolls so the same page stays on screen. currentItem
 * and currentAdapterIndex always move together and are what the listener, the indicator and the
 * selection getters read.
 */
package com.norronex.walker.view.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * A horizontally swiped row of full-width pages from an adapter (the banners). Only the current
 * page and sideBuffer pages on each side exist as child views; they are recycled as the row moves.
 * A looping adapter reports a huge count, so the real number of pages (what the indicator draws)
 * is the side buffer. With auto flow on, the row moves one page on every time span.
 */
public class ViewFlow extends AdapterView<Adapter> {

    /**
     * Told the page that became current and its adapter position.
     */
    public interface ViewFlowListener {
        void onSwitched(View view, int position);
    }

    /**
     * Compared with the velocity from computeCurrentVelocity(1000, ...), so it is in pixels per
     * second; a release faster than this moves one page in the fling direction wherever the row
     * stands.
     */
    private static final int SNAP_VELOCITY = 1000;
    /**
     * Marks that no scroll target is pending; scrollStep only switches pages when nextScreen holds
     * a real child index.
     */
    private static final int INVALID_SCREEN = -1;

    /**
     * Children in left-to-right order, kept in the same order as the view group's children because
     * makeAndAddView prepends or appends exactly when this list does.
     */
    private final LinkedList<View> loadedViews = new LinkedList<>();

    /**
     * Index of the current page among the child views.
     */
    int currentItem;

    /**
     * Adapter position of the child at currentItem, so the first loaded child shows position
     * currentAdapterIndex - currentItem.
     */
    private int currentAdapterIndex;

    /**
     * Pages kept on each side of the current one; with 2, at most 5 children exist at once.
     */
    private int sideBuffer = 2;

    private Scroller scroller;

    private VelocityTracker velocityTracker;

    private boolean dragging;

    private float lastMotionX;

    private int touchSlop;

    private int maximumVelocity;

    /**
     * Child index the running animation is heading for; set by scrollToChild and cleared by a
     * touch down, setSelection or the end of the animation.
     */
    private int nextScreen = INVALID_SCREEN;

    private Adapter adapter;

    /**
     * Any adapter change rebuilds every child around the current position; setSelection also
     * clamps that position if the count shrank.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setSelection(currentAdapterIndex);
        }

        @Override
        public void onInvalidated() {
            setSelection(currentAdapterIndex);
        }
    };

    private ViewFlowListener switchListener;

    private FlowIndicator indicator;

    /**
     * -1 matches no orientation value, so the first configuration change always counts as a
     * change.
     */
    private int lastOrientation = -1;

    /**
     * Time each page stays when the row moves by itself.
     */
    long intervalMillis = 3000;

    /**
     * Bound to the main looper, so auto-flow messages are handled on the UI thread; startAutoFlow
     * and stopAutoFlow only ever use message code 0.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new AutoFlowHandler(this));

    /**
     * After a rotation the page shown before it is selected again once the new layout is done.
     */
    int restoredPosition;

    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new RestoreSelectionListener(this);

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * touchSlop is how far in pixels a finger must move before a drag starts; maximumVelocity caps
     * the measured fling speed.
     */
    private void init() {
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Takes effect at the next setSelection or page switch; children already loaded are not
     * rebuilt by this call.
     */
    public void setSideBuffer(int buffer) {
        this.sideBuffer = buffer;
    }

    /**
     * The number of real pages (the side buffer).
     */
    public int getViewsCount() {
        return sideBuffer;
    }

    public void setTimeSpan(long millis) {
        this.intervalMillis = millis;
    }

    /**
     * Queues message 0 to arrive after intervalMillis; onTouch calls this on every finger release
     * or cancel.
     */
    public void startAutoFlow() {
        handler.sendMessageDelayed(handler.obtainMessage(0), intervalMillis);
    }

    /**
     * Removes every queued message 0, however many were sent.
     */
    public void stopAutoFlow() {
        handler.removeMessages(0);
    }

    public void setOnViewSwitchListener(ViewFlowListener listener) {
        this.switchListener = listener;
    }

    /**
     * The indicator is given this view right away, so a null argument throws a
     * NullPointerException here.
     */
    public void setFlowIndicator(FlowIndicator flowIndicator) {
        indicator = flowIndicator;
        indicator.setViewFlow(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a real orientation change stores the position; the layout listener then gets to
        // select it again after the new layout.
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation;
            restoredPosition = currentAdapterIndex;
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is forced to exactly the view's width so one page fills the row; the height
        // is the tallest child unless the parent fixed it exactly.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With no padding passed, the child's own height parameter (WRAP_CONTENT by default
            // from makeAndAddView) decides its height within the parent's limit.
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed side by side from x = 0; with a width of 1080 and three visible
        // children they start at 0, 1080 and 2160.
        int childLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
        // Realigns only when no animation is running, since jumping to currentItem * width
        // mid-animation would cut it short; currentItem 2 at width 1080 gives scrollX 2160.
        if (scroller.isFinished()) {
            scrollTo(currentItem * getWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting and handling share one routine; in intercept mode a down returns false so
        // children still get taps, and a move returns true only once dragging, which takes the
        // gesture from the child.
        return onTouch(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return onTouch(ev, false);
    }

    /**
     * Dragging moves the row with the finger; letting go snaps to the page the finger or a fling
     * points at. While a finger is down the row does not move by itself.
     */
    private boolean onTouch(MotionEvent ev, boolean intercepting) {
        // With no children there is nothing to drag, and the tracker is not started.
        if (getChildCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The finger takes over: auto flow and any running animation stop, and clearing
                // nextScreen means the interrupted target never triggers a page switch, so
                // currentItem stays what it was.
                stopAutoFlow();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                removeCallbacks(scrollStep);
                nextScreen = INVALID_SCREEN;
                lastMotionX = x;
                dragging = false;
                return !intercepting;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls the row right. lastMotionX is
                // only updated once dragging, so the first drag step includes the whole distance
                // moved so far, slop included.
                int deltaX = (int) (lastMotionX - x);
                if (!dragging && Math.abs(deltaX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    lastMotionX = x;
                    int scrollX = getScrollX();
                    // Scrolling is clamped to the loaded children: at scrollX 30 a deltaX of -50
                    // scrolls only -30 to reach 0; on the right, with three 1080-wide children
                    // (last right edge 3240) and scrollX 2000, available is 160, so a deltaX of
                    // 200 scrolls 160.
                    if (deltaX < 0 && scrollX > 0) {
                        scrollBy(Math.max(-scrollX, deltaX), 0);
                    } else if (deltaX > 0) {
                        int available = getChildAt(getChildCount() - 1).getRight() - scrollX - getWidth();
                        if (available > 0) {
                            scrollBy(Math.min(available, deltaX), 0);
                        }
                    }
                }
                return dragging || !intercepting;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A positive X velocity means the finger moved right, so the previous child is
                    // chosen; otherwise the nearest child wins: at width 1080, scrollX 1700 gives
                    // (1700 + 540) / 1080 = 2 and scrollX 1500 gives 1.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityX = (int) velocityTracker.getXVelocity();
                    if (velocityX > SNAP_VELOCITY && currentItem > 0) {
                        scrollToChild(currentItem - 1);
                    } else if (velocityX < -SNAP_VELOCITY && currentItem < getChildCount() - 1) {
                        scrollToChild(currentItem + 1);
                    } else {
                        int width = getWidth();
                        scrollToChild((getScrollX() + (width / 2)) / width);
                    }
                }
                // The tracker is released on every release or cancel, dragged or not, and a new
                // one is obtained at the next event.
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                startAutoFlow();
                return !intercepting;
        }
        // Other actions, such as a second finger going down, are not handled here.
        return false;
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (indicator != null) {
            // The scroll as if every page from the first were laid out.
            int perceived = h + (currentAdapterIndex - currentItem) * getWidth();
            // Example: width 1080, currentAdapterIndex 10, currentItem 2 and h 2160 give 2160 + 8
            // * 1080 = 10800, which is 10 full pages.
            indicator.onScrolled(perceived, v, oldh, oldv);
        }
    }

    /**
     * Moves smoothly to the child view at the given index (one step per animation frame).
     */
    void scrollToChild(int whichScreen) {
        // The target is clamped into the child range, and the duration is 2 ms per pixel, so a
        // full 1080-pixel page takes 2160 ms. Removing scrollStep first keeps only one stepping
        // chain alive.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        nextScreen = whichScreen;
        int delta = whichScreen * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // While the scroller reports motion, each frame applies its position and posts itself
            // again. Afterwards the page switch runs once: going from child 2 to 3 gives direction
            // +1, and a snap back to the same child gives 0, which postViewSwitched ignores.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                postOnAnimation(this);
            } else if (nextScreen != INVALID_SCREEN) {
                int direction = nextScreen - currentItem;
                currentItem = nextScreen;
                nextScreen = INVALID_SCREEN;
                postViewSwitched(direction);
            }
        }
    };

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        // Guarded because loadedViews is empty when there is no adapter or the adapter has no
        // items.
        return currentItem < loadedViews.size() ? loadedViews.get(currentItem) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return currentAdapterIndex;
    }

    /**
     * Shows the page at the adapter position at once, with its side pages around it.
     */
    @Override
    public void setSelection(int position) {
        // Drops any pending target and stops the scroller, then throws away all children without
        // reuse. Example: count 100, sideBuffer 2, position 1 gives first 0, last 3, four children
        // and currentItem 1. The long arithmetic keeps position + sideBuffer from overflowing when
        // the count is near Integer.MAX_VALUE.
        nextScreen = INVALID_SCREEN;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        loadedViews.clear();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        int first = Math.max(0, position - sideBuffer);
        int last = (int) Math.min(adapter.getCount() - 1L, (long) position + sideBuffer);
        for (int i = first; i <= last; i++) {
            loadedViews.addLast(makeAndAddView(i, true, null));
        }
        currentAdapterIndex = position;
        currentItem = position - first;
        requestLayout();
        // Before the first layout getWidth() is 0, so this scrolls to 0; because the scroller was
        // force-finished, onLayout then moves to currentItem * width.
        scrollTo(currentItem * getWidth(), 0);
        notifySwitched();
    }

    /**
     * After the row moved by some pages: drops the pages now too far away (reusing their views)
     * and adds the ones that came within the side buffer.
     */
    private void postViewSwitched(int direction) {
        if (direction == 0) {
            return;
        }
        // Example: sideBuffer 2, five children, moving from child 2 to 3 turns currentAdapterIndex
        // 10 into 11. The left trim below removes one child and makes currentItem 2. The right
        // fill then adds position 11 - 2 + 4 = 13, leaving the window at positions 9 to 13.
        currentAdapterIndex += direction;
        LinkedList<View> recycled = new LinkedList<>();
        while (currentItem > sideBuffer) {
            recycled.add(loadedViews.removeFirst());
            currentItem--;
        }
        while (loadedViews.size() - 1 - currentItem > sideBuffer) {
            recycled.add(loadedViews.removeLast());
        }
        // Removed views are detached and then offered, through poll, as convertView for the new
        // pages; when none are left, poll gives null and the adapter makes a fresh view.
        for (View view : recycled) {
            detachViewFromParent(view);
        }
        // Grows to the left only while adapter positions exist before the first loaded one; the
        // new left page is position currentAdapterIndex - currentItem - 1.
        while (currentItem < sideBuffer && currentAdapterIndex - currentItem > 0) {
            loadedViews.addFirst(makeAndAddView(currentAdapterIndex - currentItem - 1, false, recycled.poll()));
            currentItem++;
        }
        // Grows to the right only while the next position (first loaded position plus the number
        // of loaded views) is below the adapter count.
        while (loadedViews.size() - 1 - currentItem < sideBuffer
                && currentAdapterIndex - currentItem + loadedViews.size() < adapter.getCount()) {
            loadedViews.addLast(makeAndAddView(currentAdapterIndex - currentItem + loadedViews.size(), true, recycled.poll()));
        }
        requestLayout();
        // The children shifted under the scroll, so this puts the same page back on screen; with
        // currentItem back at 2 and width 1080 it scrolls to 2160.
        scrollTo(currentItem * getWidth(), 0);
        notifySwitched();
    }

    /**
     * The listener and then the indicator get the same view and position; the view may be null
     * when nothing is loaded.
     */
    private void notifySwitched() {
        View current = getSelectedView();
        if (switchListener != null) {
            switchListener.onSwitched(current, currentAdapterIndex);
        }
        if (indicator != null) {
            indicator.onSwitched(current, currentAdapterIndex);
        }
    }

    private View makeAndAddView(int position, boolean addToEnd, View convertView) {
        // When the adapter hands back the recycled view, it is reattached rather than added again;
        // otherwise addViewInLayout adds it without its own layout request, since callers request
        // one. Index -1 appends and 0 prepends, matching addLast and addFirst. The default width
        // is MATCH_PARENT, but onMeasure forces the row width anyway.
        View child = adapter.getView(position, convertView, this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        if (child == convertView) {
            attachViewToParent(child, addToEnd ? -1 : 0, params);
        } else {
            addViewInLayout(child, addToEnd ? -1 : 0, params, true);
        }
        return child;
    }
}
