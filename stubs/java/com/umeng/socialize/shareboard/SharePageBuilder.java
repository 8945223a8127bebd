// Stand-in for the Umeng share SDK's page builder of the share board (SocializeMenuPageView and its adapters; the
// SDK is served by no registry), under the name the board's adapters use: it cuts the items into pages of rows
// and draws a page as rows of icon-and-title buttons that tell the config's listener of a pick.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class SharePageBuilder {
    final ShareBoardConfig config;

    SharePageBuilder(ShareBoardConfig config) {
        this.config = config;
    }

    /** Pages of rows of items, config.columns to a row and config.rows to a page. */
    List<ShareItem[][]> buildPages(List<ShareItem> items) {
        List<ShareItem[][]> pages = new ArrayList<>();
        int perPage = config.columns * config.rows;
        for (int start = 0; start < items.size(); start += perPage) {
            ShareItem[][] page = new ShareItem[config.rows][config.columns];
            for (int i = start; i < Math.min(items.size(), start + perPage); i++) {
                int index = i - start;
                page[index / config.columns][index % config.columns] = items.get(i);
            }
            pages.add(page);
        }
        return pages;
    }

    View createPageView(Context context, ShareItem[][] page) {
        LinearLayout pageView = new LinearLayout(context);
        pageView.setOrientation(LinearLayout.VERTICAL);
        for (ShareItem[] row : page) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            for (ShareItem item : row) {
                View cell = item == null ? new View(context) : createItemView(context, item);
                rowView.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            pageView.addView(rowView);
        }
        return pageView;
    }

    private View createItemView(Context context, ShareItem item) {
        TextView view = new TextView(context);
        view.setText(item.title);
        view.setGravity(Gravity.CENTER);
        if (item.iconRes != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        }
        view.setOnClickListener(new ItemClickListener(this, item));
        return view;
    }
}
