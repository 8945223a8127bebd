// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.widgets.BasePagerAdapter (the SDK is served by
// no registry): the adapter of its own pager, here that of androidx's ViewPager (see SocializeViewPager).
package com.umeng.socialize.shareboard.widgets;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {
}
