/*
 * Feeds a fixed list of prebuilt GridView pages to a ViewPager. A page is added to the container
 * when it is shown and removed when it is destroyed. Each page view is its own key object, so
 * isViewFromObject is an identity check.
 */
package com.norronex.walker.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Describe:表情视图适配器
 */
public class EmojiPagerAdapter extends PagerAdapter {
    private List<GridView> pages;

    public EmojiPagerAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removing the view lets the same instance be added again when the user pages back to it.
        container.removeView(pages.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
