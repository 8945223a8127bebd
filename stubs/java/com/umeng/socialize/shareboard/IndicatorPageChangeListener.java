// Stand-in for the page listener of the Umeng share SDK's UMActionFrame (the SDK is served by no registry), under
// the name ShareBoardView uses: moves the page indicator to the page shown.
package com.umeng.socialize.shareboard;

import androidx.viewpager.widget.ViewPager;

class IndicatorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ShareBoardView view;
    final PageIndicator indicator;

    IndicatorPageChangeListener(ShareBoardView view, PageIndicator indicator) {
        this.view = view;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator != null) {
            indicator.setSelectedPosition(position);
        }
    }
}
