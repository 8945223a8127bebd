/*
 * Adapts an array of image URL strings into item views that each show one image. A view is
 * inflated once, its ImageView cached in a ViewHolder kept as the view's tag, and each call loads
 * the URL at the mapped position. When loop is set, getCount reports Integer.MAX_VALUE and
 * getRealPosition wraps positions by modulo.
 */
package com.norronex.walker.view.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norronex.walker.R;

import unnamed.ImageLoader;

/**
 * @describe banner适配器
 */
public class ImageBannerAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Remains 0 for a null array, and loop mode divides by it, so looping needs at least one URL.
     */
    private int realCount;
    private String[] urls;
    private boolean loop;

    public ImageBannerAdapter(Activity activity, String[] urls) {
        this.activity = activity;
        this.urls = urls;
        if (urls != null) {
            realCount = urls.length;
        }
        loop = false;
    }

    public int getRealPosition(int position) {
        if (loop) {
            // With 4 URLs, position 9 gives 9 % 4 = 1, so the second URL is shown.
            return position % realCount;
        } else {
            return position;
        }
    }

    @Override
    public int getCount() {
        // The non-loop branch reads urls.length, so urls must be non-null here.
        return loop ? Integer.MAX_VALUE : urls.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_banner_item, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.adapter_banner_iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A drawable resource is passed along with the wrapped URL.
        ImageLoader.loadImage(holder.icon, urls[getRealPosition(position)], R.drawable.ic_default_place);
        return convertView;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    private static class ViewHolder {
        ImageView icon;
    }
}
