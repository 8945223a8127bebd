// Stand-in for the nine-grid image library's com.chen.ninegrid.NineGridView (a NineGridView fork served by
// no registry): shows up to nine images, one ImageView each, loaded through the adapter's ImageLoader.
// A single image is one cell of up to two thirds of the width, shaped by setSingleImageRatio (width/height);
// more images go in rows of three square cells. Tapping a cell tells the adapter which one was tapped.
package com.chen.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chen.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_IMAGES = 9;
    private static final int COLUMNS = 3;

    private final int gap;
    private float singleImageRatio = 1f;
    private int count;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        List<String> urls = adapter.getImageUrls();
        count = urls == null ? 0 : Math.min(MAX_IMAGES, urls.size());
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            final int index = i;
            imageView.setOnClickListener(v -> adapter.onImageItemClick(index));
            adapter.getImageLoader().onDisplayImage(imageView, urls.get(i));
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    /** Width and height of a cell: the one image's own size, or a square cell of a row of three. */
    private int[] cellSize(int totalWidth) {
        if (count == 1) {
            int longest = totalWidth * 2 / 3;
            if (singleImageRatio >= 1f) {
                return new int[]{longest, Math.round(longest / singleImageRatio)};
            }
            return new int[]{Math.round(longest * singleImageRatio), longest};
        }
        int side = (totalWidth - gap * (COLUMNS - 1)) / COLUMNS;
        return new int[]{side, side};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (count > 0) {
            int[] cell = cellSize(width);
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell[1] + (rows - 1) * gap;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell[0], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell[1], MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
