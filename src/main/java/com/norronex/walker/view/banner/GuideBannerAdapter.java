/*
 * Adapts an array of Banner objects into item views for an adapter-backed list. Each view is
 * inflated once, its image and two text views are cached in a ViewHolder stored as the view's tag,
 * and then refilled from the banner at the mapped position. When loop is set, getCount reports a
 * near-endless size and getRealPosition folds each position back into the array by modulo.
 */
package com.norronex.walker.view.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronex.walker.R;
import com.norronex.walker.bean.Banner;

import unnamed.ImageLoader;

/**
 * @describe banner适配器
 */
public class GuideBannerAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Stays 0 when the constructor gets a null array; in loop mode it is the modulo divisor, so
     * looping needs at least one banner.
     */
    private int realCount;
    private Banner[] banners;
    private boolean loop;

    public GuideBannerAdapter(Activity activity, Banner[] banners) {
        this.activity = activity;
        this.banners = banners;
        if (banners != null) {
            realCount = banners.length;
        }
        loop = false;
    }

    private int getRealPosition(int position) {
        if (loop) {
            // With 3 banners, position 7 maps to 7 % 3 = 1, the second banner, so indexes far
            // beyond the array still land inside it.
            return position % realCount;
        } else {
            return position;
        }
    }

    @Override
    public int getCount() {
        // Without loop this reads banners.length directly, so the array must be non-null.
        return loop ? Integer.MAX_VALUE : banners.length;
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
        // A recycled view already carries its ViewHolder in its tag, so only a new view needs
        // inflating and its children looking up.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_guide_item, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.adapter_banner_iv_icon);
            holder.desc = convertView.findViewById(R.id.adapter_banner_tv_desc);
            holder.title = convertView.findViewById(R.id.adapter_banner_tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The mapped index keeps banners[] in range in loop mode, where position can reach
        // Integer.MAX_VALUE - 1.
        Banner banner = banners[getRealPosition(position)];
        ImageLoader.loadImage(holder.icon, banner.getImgUrl());
        holder.desc.setText(banner.getDesc());
        holder.title.setText(banner.getOrder());
        return convertView;
    }

    /**
     * Changes what getCount and getRealPosition return, so the host should re-read the adapter
     * after this call.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView desc;
        TextView title;
    }
}
