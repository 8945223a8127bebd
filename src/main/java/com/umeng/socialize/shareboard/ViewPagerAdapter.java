/*
 * Adapter that supplies pages of share items to the androidx ViewPager. A SharePageBuilder splits
 * the flat item list into pages of item grids and builds each page view on demand. instantiateItem
 * adds that view to the container and returns it as the page key, isViewFromObject checks that key
 * by identity, and destroyItem removes the view again.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private SharePageBuilder pageBuilder;
    private List<ShareItem[][]> pages = new ArrayList<>();

    public ViewPagerAdapter(Context context, ShareBoardConfig config) {
        this(context, config, null);
    }

    public void setPages(List<ShareItem> items) {
        // Clearing first makes each call replace the pages rather than append to them; a null list
        // leaves zero pages, and notifyDataSetChanged makes the pager re-read the count.
        pages.clear();
        if (items != null) {
            pages.addAll(pageBuilder.buildPages(items));
        }
        notifyDataSetChanged();
    }

    public ViewPagerAdapter(Context context, ShareBoardConfig config, List<ShareItem> items) {
        this.context = context;
        this.pageBuilder = new SharePageBuilder(config);
        setPages(items);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = pageBuilder.createPageView(context, pages.get(position));
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
