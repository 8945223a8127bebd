/*
 * Draws a row of dots for a ViewFlow's pages, plus one slightly larger active dot whose offset
 * follows the flow's horizontal scroll. The ViewFlow is attached through setViewFlow, and each
 * onScrolled call makes the indicator visible, turns the scroll offset into the active dot's
 * position and redraws. When fadeOut is positive, every scroll starts or restarts a background
 * FadeTask that waits out the delay and then plays the platform fade-out animation, whose end
 * hides the view until the next scroll. Colors, styles, radius and spacing come from XML
 * attributes or from defaults.
 */
package com.norronex.walker.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norronex.walker.R;

import java.lang.ref.WeakReference;

/**
 * Indicates the active view within a ViewFlow.
 *
 */
public class CircleFlowIndicator extends View implements FlowIndicator, Animation.AnimationListener {

    /**
     * Style codes read from activeType and inactiveType; applyPaints makes the inactive paint FILL
     * only for 1 and the active paint STROKE only for 0.
     */
    private static final int STYLE_STROKE = 0;
    private static final int STYLE_FILL = 1;

    private float radius = 4;
    /**
     * Center-to-center distance between dots; the default of three radii leaves a gap of one
     * radius, 4 px with the default radius of 4.
     */
    private float spacing = radius * 2 + radius;
    private float activeRadiusDelta = 0.5f;
    /**
     * Idle time before fading, counted in 1 ms sleeps; 0 turns fading off because resetFadeTask
     * then starts nothing.
     */
    private int fadeDuration = 0;

    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FadeTask hideTask;

    /**
     * Horizontal scroll of the flow, wrapped modulo the total width of all pages.
     */
    private int scrollPosition = 0;
    private int flowWidth = 0;

    private ViewFlow viewFlow;
    /**
     * Receives the fade-out animation's callbacks; by default this view, whose onAnimationEnd
     * hides it, so a replacement skips that hiding step.
     */
    public android.view.animation.Animation.AnimationListener animationListener = this;

    public CircleFlowIndicator(Context context) {
        super(context);
        // Uses white for both paints, unlike the XML constructor, whose inactive default is
        // translucent white.
        applyPaints(Color.WHITE, Color.WHITE, STYLE_FILL, STYLE_STROKE);
    }

    /**
     * Animation listener
     */

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hides the indicator once the fade finishes; the next onScrolled makes it visible again.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // ignore
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // ignore
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without a flow, three dots are drawn, the same count measureWidth assumes.
        int count = viewFlow != null ? viewFlow.getViewsCount() : 3;
        float leftPadding = this.getPaddingLeft() + radius;
        for (int iLoop = 0; iLoop < count; iLoop++) {
            canvas.drawCircle(leftPadding + (iLoop * spacing),
                    this.getPaddingTop() + radius, radius, inactivePaint);
        }

        // One page width of scrolling moves the active dot one spacing. Example: spacing 12,
        // flowWidth 480 and scrollPosition 720 give cx 18, halfway between the second dot at 12
        // and the third at 24. A width of 0 keeps the dot on the first position and avoids
        // dividing by zero.
        float cx = (flowWidth == 0) ? 0 : (scrollPosition * spacing / flowWidth);
        canvas.drawCircle(leftPadding + cx, this.getPaddingTop() + radius,
                radius + activeRadiusDelta, activePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.CircleFlowIndicator);

        int activeType = styledAttrs.getInt(R.styleable.CircleFlowIndicator_activeType, STYLE_FILL);
        int activeColor = styledAttrs.getColor(R.styleable.CircleFlowIndicator_activeColor, Color.WHITE);
        int inactiveType = styledAttrs.getInt(R.styleable.CircleFlowIndicator_inactiveType, STYLE_STROKE);
        int inactiveColor = styledAttrs.getColor(R.styleable.CircleFlowIndicator_inactiveColor, 0x44FFFFFF);

        // Radius is read before spacing so the spacing default of three radii uses the configured
        // radius.
        radius = styledAttrs.getDimension(R.styleable.CircleFlowIndicator_radius, 4);
        spacing = styledAttrs.getDimension(R.styleable.CircleFlowIndicator_circleSeparation, radius * 2 + radius);
        activeRadiusDelta = styledAttrs.getDimension(R.styleable.CircleFlowIndicator_activeRadius, 0.5f);
        fadeDuration = styledAttrs.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);

        applyPaints(activeColor, inactiveColor, activeType, inactiveType);
        // Frees the TypedArray after every attribute is read; it must not be used after this.
        styledAttrs.recycle();
    }

    private void applyPaints(int activeColor, int inactiveColor,
                             int activeType, int inactiveType) {
        if (inactiveType == STYLE_FILL) {
            this.inactivePaint.setStyle(Paint.Style.FILL);
        } else {
            this.inactivePaint.setStyle(Paint.Style.STROKE);
        }
        this.inactivePaint.setColor(inactiveColor);

        if (activeType == STYLE_STROKE) {
            this.activePaint.setStyle(Paint.Style.STROKE);
        } else {
            this.activePaint.setStyle(Paint.Style.FILL);
        }
        this.activePaint.setColor(activeColor);
    }

    /**
     * EXACTLY takes the parent's size; otherwise the width covers every dot, the gaps and padding,
     * capped under AT_MOST. Example: radius 4, spacing 12, three dots and no padding give gap 4
     * and width 24 + 8 + 1 = 33.
     */
    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int count = 3;
            if (viewFlow != null) {
                count = viewFlow.getViewsCount();
            }
            float extraSpacing = spacing - radius * 2;
            result = (int) (this.getPaddingLeft() + this.getPaddingRight()
                    + (radius * 2 * count) + (extraSpacing * (count - 1)) + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // One dot diameter plus vertical padding plus 1; radius 4 with no padding gives 9.
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Recolors the active dot, whichever paint style it uses.
     */
    public void setFillColor(int color) {
        this.activePaint.setColor(color);
        invalidate();
    }

    /**
     * Recolors the inactive dots, whichever paint style they use.
     */
    public void setStrokeColor(int color) {
        this.inactivePaint.setColor(color);
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        // unused
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        // Starts or restarts the fade countdown, so a newly attached indicator also fades when
        // fading is on.
        resetFadeTask();
        this.viewFlow = view;
        // The flow may not be laid out yet and report width 0; onScrolled reads the width again.
        flowWidth = this.viewFlow.getWidth();
        // The dot count may have changed with the new flow, so measurement must run again.
        this.requestLayout();
        this.invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        this.setVisibility(View.VISIBLE);
        resetFadeTask();

        // Read again on each scroll because the width may have been 0 when setViewFlow ran or may
        // have changed since.
        flowWidth = viewFlow.getWidth();
        // Example: 3 pages of 480 make a cycle of 1440, so h 1700 becomes 260. With zero total
        // width the raw h is kept, and onDraw then leaves the dot at 0 because flowWidth is 0.
        this.scrollPosition = (viewFlow.getViewsCount() * flowWidth) != 0 ? (h %
                (viewFlow.getViewsCount() * flowWidth)) : h;
        invalidate();
    }

    /**
     * While a countdown is running only its frame count is zeroed, so steady scrolling keeps
     * postponing the fade; otherwise a new task is created, since an AsyncTask can execute only
     * once.
     */
    private void resetFadeTask() {
        if (fadeDuration > 0) {
            if (hideTask != null && hideTask.running) {
                hideTask.resetFrames();
            } else {
                hideTask = new FadeTask(this);
                hideTask.execute();
            }
        }
    }

    private static class FadeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Held weakly so a pending countdown does not keep the indicator reachable; the loop
         * returns once it has been collected.
         */
        private WeakReference<CircleFlowIndicator> indicatorRef;
        private int frameCount = 0;
        private boolean running = true;

        FadeTask(CircleFlowIndicator indicator){
            indicatorRef = new WeakReference<>(indicator);
        }

        void resetFrames() {
            frameCount = 0;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Count 1 ms frames until fadeDuration is reached, then start fadeout
            while (running) {
                try {
                    CircleFlowIndicator indicator = indicatorRef.get();
                    if(indicator == null){
                        return null;
                    }
                    Thread.sleep(1);
                    frameCount++;
                    // Compared for equality, so the loop ends only when the count lands exactly on
                    // fadeDuration; resetFrames sets the count back to 0 and counting resumes from
                    // there.
                    if (frameCount == indicator.fadeDuration) {
                        running = false;
                    }
                } catch (InterruptedException e) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the countdown ends; it does nothing if the indicator has
            // been collected.
            CircleFlowIndicator indicator = indicatorRef.get();
            if(indicator == null){
                return;
            }
            android.view.animation.Animation anim = AnimationUtils.loadAnimation(
                    indicator.getContext(), android.R.anim.fade_out);
            // Goes through the public listener field, so onAnimationEnd hides the view only while
            // that field still holds this indicator.
            anim.setAnimationListener(indicator.animationListener);
            indicator.startAnimation(anim);
        }

    }

}
