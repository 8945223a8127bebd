/*
 * Pages a fixed list of ListViews in a ViewPager and keeps one title per page in a parallel array.
 * instantiateItem adds the ListView itself to the container and returns it. That is why
 * isViewFromObject is plain identity and destroyItem removes that same view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per list, each with a tab title; a new title shows in a TabLayout set up with the
 * pager. The first tab starts as "请选择", the others empty until their level is loaded.
 */
public class ListPagerAdapter extends PagerAdapter {
    private final List<ListView> pages;
    private final String[] titles;

    public ListPagerAdapter(List<ListView> pages) {
        this.pages = pages;
        // Sized once from pages; the pages list must keep this size, or titles and pages disagree.
        titles = new String[pages.size()];
        if (titles.length > 0) {
            titles[0] = "请选择";
        }
    }

    public void setTitle(int position, String title) {
        titles[position] = title;
        // notifyDataSetChanged makes an attached TabLayout reread the titles.
        notifyDataSetChanged();
    }

    /**
     * Same as setTitle.
     */
    public void setTabTitle(int position, String title) {
        setTitle(position, title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ListView page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
