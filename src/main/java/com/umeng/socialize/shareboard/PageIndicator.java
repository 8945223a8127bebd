/*
 * Draws a horizontal row of filled dots, one per page, and draws the dot at the selected position
 * in a different colour. Callers set the colours with setColors and the sizes with
 * setDotSizeAndSpacing; until setColors has run, onDraw draws nothing. onMeasure sizes the view to
 * fit the row, and measureWidth stores the horizontal start offset that onDraw then reads, so
 * drawing relies on an earlier measure pass. setPageCount and setSelectedPosition store their
 * value and then invalidate.
 */
package com.umeng.socialize.shareboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 *  类似Viewpage的滚动指示器
 *  设置 {@link #setPageCount(int) 总页面数}
 */
public class PageIndicator extends View {
    private int pageCount;
    private int selectedPosition;
    private int dotSpacing;
    private int dotRadius;

    private float startX;
    private Paint selectedPaint;
    private Paint normalPaint;

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(21)
    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * 设置选中的点和未选中的点的颜色
     */
    public void setColors(int normalColor, int selectColor) {
        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectColor);
        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor);
    }
    /**
     * 设置点的大小及间距
     * @param radiusDp 点的半径(dp)
     * @param spacingDp 两点间距(dp)
     */
    public void setDotSizeAndSpacing(int radiusDp, int spacingDp) {
        dotSpacing = dpToPx(spacingDp);
        dotRadius = dpToPx(radiusDp);
    }
    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 2.0 gives (int)
     * 6.5 = 6, and at density 1.5 gives (int) 5.0 = 5.
     */
    protected int dpToPx(float dp) {
        Resources r = getContext().getResources();
        int px = (int) (r.getDisplayMetrics().density * dp + 0.5f);
        return px;
    }
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // An EXACTLY spec is used as given; otherwise the height is vertical padding plus one dot
        // diameter, capped by the spec size under AT_MOST.
        if (mode != MeasureSpec.EXACTLY) {
            int desired = getPaddingTop() + getPaddingBottom() + 2 * dotRadius;
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(desired, size);
            } else {
                size = desired;
            }
        }
        return size;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // The row holds pageCount dots of diameter 2*dotRadius, with one gap between each pair.
        // With radius 4 px, spacing 8 px, 3 pages and no padding, this is 24 + 16 = 40 px.
        int desired = getPaddingLeft() + getPaddingRight() + dotRadius * 2 * pageCount + dotSpacing
                * (pageCount - 1);
        int row = desired;
        // Under EXACTLY the result is the larger of the row width and the spec size, under AT_MOST
        // the smaller, and under UNSPECIFIED the row width itself.
        if (mode == MeasureSpec.EXACTLY) {
            desired = Math.max(desired, size);
        } else if (mode == MeasureSpec.AT_MOST) {
            desired = Math.min(desired, size);
        }
        // Centres the row inside the width returned. onDraw places the first dot from this offset.
        startX = (desired - row) / 2.0f + getPaddingLeft();
        return desired;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedPaint == null || normalPaint == null) {
            return;
        }
        // The first centre sits one radius to the right of startX, and each later centre moves by
        // one diameter plus the spacing; the vertical centre stays fixed at one radius from the
        // top.
        float start = startX + dotRadius;
        for (int i = 0; i < pageCount; i++) {
            float cx = start;
            float cy = dotRadius;
            Paint paint = normalPaint;
            // Matching is by index only, so a selectedPosition outside 0..pageCount-1 leaves every
            // dot in the normal colour.
            if (i == selectedPosition) {
                paint = selectedPaint;
            }
            canvas.drawCircle(cx, cy, dotRadius, paint);
            start += dotRadius * 2;
            start += dotSpacing;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * set Page count
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        invalidate();
    }

}
