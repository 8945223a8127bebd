// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.widgets.SocializeViewPager (the SDK is served by
// no registry): the SDK's own pager for apps without androidx's ViewPager. androidx's ViewPager is on this class
// path, so the stand-in is that pager.
package com.umeng.socialize.shareboard.widgets;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class SocializeViewPager extends ViewPager {
    public SocializeViewPager(Context context) {
        super(context);
    }
}
