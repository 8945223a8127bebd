/*
 * Narrows RequestOptions to the app's own type so a chain of option calls keeps returning
 * AppRequestOptions.
 */
package com.norronex.walker;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options (what Glide's annotation processor generates as GlideOptions), with only
 * what TypedRequestManager calls.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The cast holds because super.apply returns this object or a clone of it, whose runtime
        // class is AppRequestOptions.
        return (AppRequestOptions) super.apply(options);
    }
}
