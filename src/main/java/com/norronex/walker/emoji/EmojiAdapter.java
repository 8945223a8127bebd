/*
 * Supplies the cells of one emoji grid page. Each position shows an emoji drawable from the list,
 * and one extra trailing cell shows a delete icon. Cells are itemSize pixels square and show the
 * image in a centered area 30sp wide. A new view is built on each call, and the recycled view is
 * not reused.
 */
package com.norronex.walker.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norronex.walker.R;

import java.util.List;

import unnamed.Dimens;

/**
 * Describe: 表情适配器
 */
public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> emojis;

    private int itemSize;

    EmojiAdapter(Context context, List<Integer> emojis, int itemSize) {
        this.context = context;
        this.emojis = emojis;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // One more than the list size, to make room for the trailing delete cell.
        return emojis.size() + 1;
    }

    @Override
    public Integer getItem(int i) {
        return emojis.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        if (i == getCount() - 1) {
            imageView.setImageResource(R.mipmap.compose_emotion_delete);
        } else {
            imageView.setImageResource(emojis.get(i));
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Centers a 30sp square. With itemSize 120 and 30sp at 90 px, the padding is 15 on each
        // side.
        int padding = (itemSize - Dimens.spToPx(30))/2;
        imageView.setPadding(padding, padding, padding, padding);

        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        imageView.setBackgroundResource(R.drawable.sel_bg_emotiom_item);
        return imageView;
    }
}
