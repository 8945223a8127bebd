package com.norronex.walker.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * On each page change, tells the indicator which page was left and which was entered.
 */
class CommentPageListener implements ViewPager.OnPageChangeListener {

    final CommentActivity activity;

    CommentPageListener(CommentActivity activity) {
        this.activity = activity;
        // Starts at 0 to match a pager that opens on page 0. Any other start page would report a
        // wrong previous page once.
        lastPosition = 0;
    }

    int lastPosition;

    @Override
    public void onPageSelected(int position) {

        activity.indicator.setCurrent(lastPosition, position);
        // Updated only after the call, so the call still receives the old page.
        lastPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
