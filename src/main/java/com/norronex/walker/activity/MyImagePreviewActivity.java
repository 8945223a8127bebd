/*
 * Image preview screen that changes how images load depending on whether they are local or remote.
 * The type is read from the intent in onCreate. The loader returned to the base preview class
 * checks that type each time it loads an image.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.chen.ninegrid.preview.ImagePreviewActivity;
import com.norronex.walker.GlideHelper;
import com.norronex.walker.R;

import unnamed.ImageLoader;

/**
 * 图片预览类
 */

public class MyImagePreviewActivity extends ImagePreviewActivity {
    /**
     * Callers pass one of these under KEY_TYPE. A missing extra is treated as TYPE_REMOTE.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_REMOTE = 2;
    public static final String KEY_TYPE = "type";

    private int previewType = TYPE_REMOTE;

    @Override
    protected com.chen.ninegrid.ImageLoader getImageLoader() {
        // previewType is read when each image loads, not when the loader is made, so the value set
        // in onCreate applies to later loads. Any other type value loads nothing into the view.
        return (imageView, url) -> {
            switch (previewType) {
                case TYPE_LOCAL:// 本地
                    // Local paths use Glide directly, with the same placeholder for loading, error
                    // and null sources.
                    GlideHelper.getViewRequestManager(imageView).load(url)
                            .placeholder(R.drawable.ic_default_place)
                            .error(R.drawable.ic_default_place)
                            .fallback(R.drawable.ic_default_place).into(imageView);
                    break;
                case TYPE_REMOTE:// 远程
                    ImageLoader.loadWithPlaceholder(imageView, url, R.drawable.ic_default_place);
                    break;
                default:
                    break;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read after super.onCreate.
        previewType = getIntent().getIntExtra(KEY_TYPE, TYPE_REMOTE);
    }
}
