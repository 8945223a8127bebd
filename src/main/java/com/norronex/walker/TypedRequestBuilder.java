/*
 * Extends Glide's RequestBuilder so that each overridden option and load method hands back a
 * TypedRequestBuilder, keeping the subclass type through a call chain. Most overrides call the
 * superclass and cast its result. Several others call the superclass for its effect and return
 * this. TypedRequestManager creates these builders through its as method with the four-argument
 * constructor. getDownloadOnlyRequest uses the copying constructor to switch an existing request
 * to File output. The class declares no fields, so all request state lives in the superclass.
 */
package com.norronex.walker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.annotation.IntRange;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the type the finished load delivers, such as Drawable, Bitmap, GifDrawable or
 * File, as chosen by the TypedRequestManager method that made the builder.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Package-private, so builders are created only inside this package; TypedRequestManager.as
     * passes its own glide, itself as requestManager, and its context here.
     */
    TypedRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                   @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a builder for a new transcode class from an existing builder of any type.
     * getDownloadOnlyRequest uses this to switch the same request to File output.
     */
    TypedRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> dontTransform() {
        // Each cast of this form holds only while the superclass returns this builder or a clone
        // of it, since both keep the TypedRequestBuilder runtime class; any other class would fail
        // here with ClassCastException.
        return (TypedRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        // Scales the image to fit within the target while keeping its aspect ratio.
        return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional forms apply their transformation only to resource types that have one
        // available and leave other types untransformed instead of failing.
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    protected TypedRequestBuilder<File> getDownloadOnlyRequest() {
        // Returns a new File-typed builder made from this one and then applies DOWNLOAD_ONLY_OPTIONS.
        // This builder is not changed, and its TranscodeType plays no part in the result.
        return new TypedRequestBuilder<>(File.class, this)
                .apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Returns this object itself; the superclass result is not used, so no cast is needed. The
        // same pattern appears in several load, thumbnail, transition, addListener and error
        // overloads below.
        super.load(string);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> timeout(@IntRange(from = 0)
                                                          int timeoutMs) {
        // timeoutMs is in milliseconds, with 0 as the lower bound, so 5000 allows five seconds.
        return (TypedRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> clone() {
        // The superclass clone rests on Object.clone, which produces an instance of the same
        // runtime class, and this lets the cast succeed.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (TypedRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> dontAnimate() {
        return (TypedRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean retain) {
        return (TypedRequestBuilder<TranscodeType>) super.useAnimationPool(retain);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean autoClone) {
        // With true, the load uses only cached data and fails when nothing is cached; the flag is
        // forwarded unchanged.
        return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(autoClone);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> override(int resId) {
        // The single value is used as both width and height, so override(200) requests a 200 by
        // 200 result.
        return (TypedRequestBuilder<TranscodeType>) super.override(resId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> centerInside() {
        return (TypedRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> circleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean isInMemoryCacheable) {
        // With true, the memory cache is bypassed for this load; the flag is forwarded unchanged.
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(isInMemoryCacheable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> centerCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        // The varargs transform overload further down takes the same arguments.
        return (TypedRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> transform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources of resourceClass, for example Bitmap.class
        // paired with a Transformation<Bitmap>.
        return (TypedRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces any listener set earlier, unlike addListener further down, which keeps earlier
        // listeners.
        return (TypedRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbRequest) {
        // A null thumbRequest is passed through to the superclass.
        super.thumbnail(thumbRequest);
        return this;
    }

    /**
     * Carries no range annotation, unlike the sizeMultiplier float overload, which is limited to 0.0 to
     * 1.0. For example, 0.5 is within that range and 1.5 is not.
     */
    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // The thumbnail is loaded at sizeMultiplier times the main target size, so 0.25 on a
        // 400-pixel-wide target gives 100 pixels.
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Multiplies the target size before loading, so 0.5 on a 400 by 300 target requests 200 by
        // 150.
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (TypedRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(
            @NonNull DiskCacheStrategy diskCacheStrategy) {
        // Chooses which data, if any, is written to and read from the disk cache for this request.
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> override(
            int width, int height) {
        // Fixes the requested size in pixels instead of taking it from the target.
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> signature(
            @NonNull Key signature) {
        // The key becomes part of the cache key, so a different Key makes the same model miss data
        // cached under the old key.
        return (TypedRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y value) {
        // The type parameter Y ties the value's type to the option, so a mismatched pair does not
        // compile.
        return (TypedRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> decode(
            @NonNull Class<?> decodeClass) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> encodeQuality(
            @IntRange(from = 0, to = 100) int quality) {
        // 0 to 100, used together with encodeFormat when Bitmaps are encoded; for example, 90 with
        // JPEG.
        return (TypedRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> frame(
            @IntRange(from = 0) long frameTimeMicros) {
        // The time is in microseconds, so 1.5 seconds is 1,500,000.
        return (TypedRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> format(
            @NonNull DecodeFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.format(format);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // Chooses how the source is scaled down to the requested size while decoding.
        return (TypedRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformation) {
        // Several transformations are applied in the order given, as one combined transformation.
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> optionalTransform(
            @NonNull  Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> TypedRequestBuilder<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOption) {
        // Copies any settings made in requestOption onto this builder's options, replacing earlier
        // values; getDownloadOnlyRequest relies on this to add DOWNLOAD_ONLY_OPTIONS.
        return (TypedRequestBuilder<TranscodeType>) super.apply(requestOption);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The bound ? super TranscodeType lets transition options written for a supertype, such as
        // Drawable, serve a builder of a subtype, such as GifDrawable.
        super.transition(transitionOptions);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds to the listeners already set instead of replacing them.
        super.addListener(requestListener);
        return this;
    }

    @Override
    @NonNull
    public TypedRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Sets a whole request to run when this one fails; a null argument is passed through, and
        // this builder is returned.
        super.error(thumbnailRequest);
        return this;
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final TypedRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Object url) {
        // Accepts a model of any type; the superclass decides how it is loaded.
        super.load(url);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(
            @DrawableRes
            @Nullable
            @RawRes Integer resourceId) {
        // resourceId may be a drawable or a raw resource id, as the two annotations allow.
        return (TypedRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @CheckResult
    @Deprecated
    public TypedRequestBuilder<TranscodeType> load(@Nullable URL url) {
        super.load(url);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public TypedRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        // The byte array itself is the model to decode.
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }
}
