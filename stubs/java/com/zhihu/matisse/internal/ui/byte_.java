// Stand-in for Matisse's PreviewItemFragment (the Matisse picker library is served by no registry), under the
// obfuscated name unnamed.PageItemAdapter calls it by: one page of the picker's preview, showing one media item
// full size.
package com.zhihu.matisse.internal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import unnamed.MediaItem;

public class byte_ extends Fragment {
    private static final String ARGS_ITEM = "args_item";

    public static byte_ do__4(MediaItem item) {
        byte_ fragment = new byte_();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shows the item in a plain ImageView through setImageURI, with no zoom and no play button
        // for videos as Matisse's preview page has.
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        MediaItem item = requireArguments().getParcelable(ARGS_ITEM);
        if (item != null) {
            image.setImageURI(item.getContentUri());
        }
        return image;
    }
}
