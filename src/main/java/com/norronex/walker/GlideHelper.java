/*
 * Single static accessor that hands out the typed Glide request manager for an ImageView.
 */
package com.norronex.walker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The Glide request manager for a view (tied to the lifecycle of the screen that holds it). Glide
 * builds every manager through the app's module (WalkerLoaderFactory), so it is a
 * TypedRequestManager.
 */
public class GlideHelper {

    public static TypedRequestManager getViewRequestManager(ImageView view) {
        // The cast holds only while the app module's factory builds TypedRequestManager; any other
        // factory makes it throw ClassCastException.
        return (TypedRequestManager) Glide.with(view);
    }
}
