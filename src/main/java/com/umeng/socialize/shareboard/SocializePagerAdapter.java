/*
 * Pager adapter for the SocializeViewPager fallback. A SharePageBuilder splits a flat item list
 * into pages of item grids, and each page view is built only when the pager asks for its position.
 * instantiateItem adds the view to the container and returns it as the key, isViewFromObject
 * checks that key by identity, and destroyItem removes the view.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class SocializePagerAdapter extends com.umeng.socialize.shareboard.widgets.BasePagerAdapter {
    private Context context;
    private SharePageBuilder pageBuilder;
    private List<ShareItem[][]> pages = new ArrayList<>();

    public SocializePagerAdapter(Context context, ShareBoardConfig config) {
        this(context, config, null);
    }

    public void setPages(List<ShareItem> items) {
        // Clearing first makes each call replace the pages rather than append to them; a null list
        // leaves zero pages, and notifyDataSetChanged tells the pager the count changed.
        pages.clear();
        if (items != null) {
            pages.addAll(pageBuilder.buildPages(items));
        }
        notifyDataSetChanged();
    }

    public SocializePagerAdapter(Context context, ShareBoardConfig config, List<ShareItem> items) {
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
