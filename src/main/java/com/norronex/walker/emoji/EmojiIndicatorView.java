/*
 * Draws a horizontal row of page dots for the emoji pager. setDotCount builds the dots with the
 * first one checked, and setCurrent moves the checked state from one index to another. setCurrent
 * reads the dot list that setDotCount creates, so setDotCount must run first.
 */
package com.norronex.walker.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norronex.walker.R;

import java.util.ArrayList;

import unnamed.Dimens;

/**
 * Describe:表情指示器View
 */
public class EmojiIndicatorView extends LinearLayout {

    /**
     * Dot diameter and gap in dp, converted to pixels once in the constructor.
     */
    private final static int DOT_SIZE_DP = 6;
    private final static int DOT_MARGIN_DP = 15;

    private int dotSize;
    private int dotMargin;

    private Context context;
    // 装点点的View列表
    private ArrayList<View> dots;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        dotSize = Dimens.dpToPx(DOT_SIZE_DP);
        dotMargin = Dimens.dpToPx(DOT_MARGIN_DP);
    }

    /**
     *  构造点点点的方法
     */
   public void setDotCount(int size) {
        dots = new ArrayList<>();
        // Clearing both the list and the child views lets the count be set again without leftover
        // dots.
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize,dotSize);
            // Only dots after the first get a left gap, so n dots span n dot sizes plus n-1 gaps.
            if (i != 0) {
                layoutParams.leftMargin = dotMargin;
            }
            dot.setLayoutParams(layoutParams);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.checked);
            } else {
                dot.setBackgroundResource(R.drawable.unchecked);
            }
            dots.add(dot);
            addView(dot);
        }
    }

    /**
     * 改变点点点的状态
     */
    public void setCurrent(int previous, int current) {
        // 安全性检查
        if (previous < 0 || current < 0 || previous == current) {
            previous = 0;
            current = 0;
        }

        // Unchecking before checking leaves dot 0 checked when both indices have fallen back to 0.
        View lastSmallDot = dots.get(previous);
        lastSmallDot.setBackgroundResource(R.drawable.unchecked);
        dots.get(current).setBackgroundResource(R.drawable.checked);
    }
}
