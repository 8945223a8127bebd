// Stand-in for the page listener of the Umeng share SDK's UMActionFrame on its own pager (the SDK is served by no
// registry), under the name ShareBoardView uses: moves the page indicator to the page shown, as
// IndicatorPageChangeListener does.
package com.umeng.socialize.shareboard;

class SocializePageChangeListener extends IndicatorPageChangeListener {

    SocializePageChangeListener(ShareBoardView view, PageIndicator indicator) {
        super(view, indicator);
    }
}
