/*
 * Supplies a FragmentPagerAdapter with an append-only list of MediaItem pages. Each page's
 * fragment is built from its item by byte_.do__4, and the listener receives the position whenever
 * the pager makes a page primary.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PageItemAdapter extends FragmentPagerAdapter {
    /**
     * Entries are only appended through addPages, so a position reported to the listener keeps
     * pointing at the same item.
     */
    private ArrayList<MediaItem> pages = new ArrayList<>();
    private PageRemovedListener listener;

    public PageItemAdapter(FragmentManager fm, PageRemovedListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        MediaItem mediaItem = pages.get(position);
        return com.zhihu.matisse.internal.ui.byte_.do__4(mediaItem);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this on every primary-item pass, so the same position can be reported
        // repeatedly; a null listener is skipped.
        if (listener != null) {
            listener.onPageRemoved(position);
        }
    }

    public MediaItem getPage(int currentIndex) {
        return pages.get(currentIndex);
    }

    /**
     * Nothing here calls notifyDataSetChanged, so callers must do so for getCount to be re-read.
     */
    public void addPages(List<MediaItem> pages) {
        this.pages.addAll(pages);
    }

    public interface PageRemovedListener {
        void onPageRemoved(int position);
    }
}
