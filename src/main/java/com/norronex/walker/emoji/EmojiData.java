/*
 * Holds the emoji keyboard's data in two parallel arrays, image ids and code points, matched by
 * index, and builds keyboard pages from them. getEmojis exposes the images as a list built on
 * first use. EmojiUtils finds an image in that list and reads the code point at the same index, so
 * both arrays must keep the same length and order. createPage makes a seven-column GridView whose
 * taps go to the shared EmojiInputHelper.
 */
package com.norronex.walker.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;

import com.norronex.walker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji keyboard's emojis: each image (a drawable id) with the character it types. Pages of
 * the keyboard are grids of seven columns.
 */
public class EmojiData {
    /**
     * Thirty entries; each one added here needs a code point at the same index in
     * EMOJI_CODE_POINTS.
     */
    private static final int[] EMOJI_IMAGES = {
            R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03, R.drawable.emoji_04, R.drawable.emoji_05,
            R.drawable.emoji_06, R.drawable.emoji_07, R.drawable.emoji_08, R.drawable.emoji_09, R.drawable.emoji_10,
            R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15,
            R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19, R.drawable.emoji_20,
            R.drawable.emoji_21, R.drawable.emoji_22, R.drawable.emoji_23, R.drawable.emoji_24, R.drawable.emoji_25,
            R.drawable.emoji_26, R.drawable.emoji_27, R.drawable.emoji_28, R.drawable.emoji_29, R.drawable.emoji_30
    };
    /**
     * Unicode code points, in the order of EMOJI_IMAGES.
     */
    static final int[] EMOJI_CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604,
            0x1F605, 0x1F606, 0x1F607, 0x1F608, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60C, 0x1F60D, 0x1F60E,
            0x1F60F, 0x1F610, 0x1F611, 0x1F612, 0x1F613,
            0x1F614, 0x1F615, 0x1F616, 0x1F617, 0x1F618,
            0x1F619, 0x1F61A, 0x1F61B, 0x1F61C, 0x1F61D
    };
    /**
     * Built on the first call to getEmojis and reused after that; every caller gets this same list
     * object, so a change made through one caller is seen by all.
     */
    private static List<Integer> emojis;

    /**
     * The emoji images (drawable ids) in keyboard order.
     */
    public static List<Integer> getEmojis() {
        if (emojis == null) {
            List<Integer> list = new ArrayList<>();
            for (int image : EMOJI_IMAGES) {
                list.add(image);
            }
            emojis = list;
        }
        return emojis;
    }

    public static Integer getEmojiCode(int index) {
        return getEmojis().get(index);
    }

    /**
     * One keyboard page: the given emojis in square cells of cellWidth, spacing apart, followed by
     * the delete cell; a tap types into the bound EditText.
     */
    public static GridView createPage(Context context, List<Integer> emojis, int spacing, int cellWidth) {
        GridView gridView = new GridView(context);
        // With seven columns, 14 cells make two full rows and a 15th starts a third.
        gridView.setNumColumns(7);
        gridView.setColumnWidth(cellWidth);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        // The transparent selector hides the default highlight on a pressed cell.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(new EmojiAdapter(context, emojis, cellWidth));
        gridView.setOnItemClickListener(EmojiInputHelper.getInstance().createItemClickListener());
        return gridView;
    }
}
