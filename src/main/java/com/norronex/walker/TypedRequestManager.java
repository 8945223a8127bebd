/*
 * Extends Glide's RequestManager so its load, as, asGif, asBitmap, asFile, asDrawable, download
 * and downloadOnly methods hand back TypedRequestBuilder instances. The default option and
 * listener setters return this manager for chaining. The as method builds TypedRequestBuilder
 * directly. The other builder methods call the superclass and cast, which holds only while the
 * superclass creates its builders through that overridden as. Every default options object stored
 * in the superclass is funneled through setRequestOptions and becomes an AppRequestOptions.
 */
package com.norronex.walker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class TypedRequestManager extends RequestManager {
    /**
     * Public, unlike TypedRequestBuilder's constructors, so code outside this package can create
     * the manager.
     */
    public TypedRequestManager(@NonNull Glide glide,
                          @NonNull Lifecycle lifecycle,
                          @NonNull RequestManagerTreeNode treeNode,
                          @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<Drawable> load(@Nullable String string){
        // Like every load overload here, this cast depends on the superclass building its builder
        // through as, which this class overrides.
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * Synchronized on this manager, so option changes here do not interleave with applyDefaultRequestOptions on the
     * same instance.
     */
    @Override
    @NonNull
    public synchronized TypedRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<File> download(@Nullable Object model) {
        // The returned builder delivers a File and already has model set as its source.
        return (TypedRequestBuilder<File>) super.download(model);
    }

    /**
     * Whatever is passed, the superclass only ever receives an AppRequestOptions. Any other
     * options are applied onto a fresh AppRequestOptions through apply instead of being passed
     * through.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions newRequestOptions) {
        // An AppRequestOptions is stored as the same object; any other RequestOptions is copied
        // into a new instance, so the caller's object itself is never kept.
        if (newRequestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(newRequestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(newRequestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<GifDrawable> asGif() {
        // The cast holds because the superclass builds GIF requests through as with GifDrawable as
        // the output type.
        return (TypedRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public TypedRequestBuilder<File> downloadOnly() {
        // Both downloadOnly and asFile return File-typed builders; download calls on the manager
        // reach getDownloadOnlyRequest only indirectly, through the superclass.
        return (TypedRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<File> asFile() {
        return (TypedRequestBuilder<File>) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }



    /* Typed cast Methods */

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<Drawable> load(@Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Override
    @Deprecated
    public TypedRequestBuilder<Drawable> load(@Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<Drawable> asDrawable() {
        // Drawable is the output type that all the load overloads here produce.
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@Nullable Drawable bitmapDrawable) {
        return (TypedRequestBuilder<Drawable>) super.load(bitmapDrawable);
    }

    /**
     * Builds the TypedRequestBuilder directly instead of calling the superclass, so no cast is
     * needed. The inherited fields glide and context fill the glide and context positions of the
     * constructor.
     */
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> TypedRequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Passing this as the requestManager ties each new builder to this manager.
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * Synchronized like setDefaultRequestOptions, and likewise returns this manager for chaining.
     */
    @NonNull
    @Override
    public synchronized TypedRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @Override
    @NonNull
    public TypedRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener is typed on Object so it can receive results of loads of any output type;
        // returns this manager for chaining.
        super.addDefaultRequestListener(requestListener);
        return this;
    }
}
