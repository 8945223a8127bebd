package com.norronex.walker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The Glide request manager for a view (tied to the lifecycle of the screen that holds it).
 */
public class GlideHelper {

    public static RequestManager getViewRequestManager(ImageView view) {
        return Glide.with(view);
    }
}
