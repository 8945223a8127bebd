package com.norronex.walker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.class_;
import androidx.annotation.FloatRange;
import androidx.annotation.default_;
import androidx.annotation.else_;
import androidx.annotation.extends_;
import androidx.annotation.IntRange;
import androidx.annotation.private_;

import com.bumptech.glide.load.void_;

import java.io.File;
import java.net.URL;

import unnamed.Oj;
import unnamed.Ro;
import unnamed.Uj;
import unnamed.Xo;
import unnamed.Yj;
import unnamed._j;
import unnamed.ak;
import unnamed.el;
import unnamed.rn;

/**
 * Subclass that overrides each chained call of the superclass only to narrow the return type, so a
 * chain started here stays typed as TypedRequestBuilder. Each override either casts the superclass
 * result or ignores it and returns this.
 */
public class TypedRequestBuilder<TranscodeType> extends Yj<TranscodeType>
        implements Cloneable {

    /**
     * Package-private, so builders are made by TypedRequestManager or by this class itself, not by
     * callers elsewhere.
     */
    TypedRequestBuilder(@default_ Oj glide, @default_ _j requestManager,
                   @default_ Class<TranscodeType> transcodeClass, @default_ Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a builder for a new transcode class from an existing builder of any type.
     * protected__2 uses this to switch the same request to File output.
     */
    TypedRequestBuilder(@default_ Class<TranscodeType> transcodeClass, @default_ Yj<?> other) {
        super(transcodeClass, other);
    }

    /**
     * The same pattern holds for every cast override below. The cast throws ClassCastException at
     * the call site if the superclass hands back an object that is not a TypedRequestBuilder.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> byte__2() {
        return (TypedRequestBuilder<TranscodeType>) super.byte__2();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> case__3() {
        return (TypedRequestBuilder<TranscodeType>) super.case__3();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> continue__2() {
        return (TypedRequestBuilder<TranscodeType>) super.continue__2();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> interface__2() {
        return (TypedRequestBuilder<TranscodeType>) super.interface__2();
    }

    @Override
    @default_
    @else_
    protected TypedRequestBuilder<File> protected__2() {
        // Returns a new File-typed builder made from this one and then applies Yj.synchronized__2.
        // This builder is not changed, and its TranscodeType plays no part in the result.
        return new TypedRequestBuilder<>(File.class, this)
                .do__26(Yj.synchronized__2);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> strictfp__2() {
        return (TypedRequestBuilder<TranscodeType>) super.strictfp__2();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> volatile__2() {
        return (TypedRequestBuilder<TranscodeType>) super.volatile__2();
    }

    /**
     * Unlike the cast overrides, this calls the superclass for its effect, drops its return value
     * and returns this. The chain continues on this object whatever the superclass returns.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> load(@extends_ String string) {
        super.load(string);
        return this;
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> new__2(@class_ int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.new__2(resourceId);
    }

    /**
     * timeoutMs must be zero or more. The range annotation is checked only by lint, not at run
     * time.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> try__3(@IntRange(from = 0)
                                                          int timeoutMs) {
        return (TypedRequestBuilder<TranscodeType>) super.try__3(timeoutMs);
    }

    /**
     * The cast only narrows the static type. It fails at run time if the superclass clone yields
     * another class.
     */
    @Override
    @else_
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> new__3() {
        return (TypedRequestBuilder<TranscodeType>) super.new__3();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> try__4() {
        return (TypedRequestBuilder<TranscodeType>) super.try__4();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> for__3(boolean retain) {
        return (TypedRequestBuilder<TranscodeType>) super.for__3(retain);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> for__4(@extends_ Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.for__4(drawable);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> int__2(boolean autoClone) {
        return (TypedRequestBuilder<TranscodeType>) super.int__2(autoClone);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> for__5(@class_ int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.for__5(resourceId);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> int__3(int resId) {
        return (TypedRequestBuilder<TranscodeType>) super.int__3(resId);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> for__6() {
        return (TypedRequestBuilder<TranscodeType>) super.for__6();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> int__4() {
        return (TypedRequestBuilder<TranscodeType>) super.int__4();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> int__2(@extends_ Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.int__2(drawable);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__3(@extends_ Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.if__3(drawable);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__4(@class_ int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.if__4(resourceId);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__5(boolean isInMemoryCacheable) {
        return (TypedRequestBuilder<TranscodeType>) super.if__5(isInMemoryCacheable);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__6() {
        return (TypedRequestBuilder<TranscodeType>) super.if__6();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__8(
            @default_ void_<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.if__8(transformation);
    }

    @Override
    @Deprecated
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__9(
            @default_ void_<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.if__9(transformations);
    }

    @Override
    @default_
    @else_
    public <Y> TypedRequestBuilder<TranscodeType> if__10(
            @default_ Class<Y> resourceClass, @default_ void_<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.if__10(resourceClass, transformation);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__11(
            @extends_ Xo<TranscodeType> requestListener) {
        return (TypedRequestBuilder<TranscodeType>) super.if__11(requestListener);
    }

    /**
     * Returns this rather than the superclass result, so the thumbnail setting is made on this
     * builder.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__12(@extends_ Yj<TranscodeType> thumbRequest) {
        super.if__12(thumbRequest);
        return this;
    }

    /**
     * Carries no range annotation, unlike the do__4 float overload, which is limited to 0.0 to
     * 1.0. For example, 0.5 is within that range and 1.5 is not.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> if__13(float sizeMultiplier) {
        super.if__13(sizeMultiplier);
        return this;
    }

    /**
     * sizeMultiplier must lie in 0.0 to 1.0 inclusive. The bound is a lint hint only and is not
     * enforced here.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__4(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.do__4(sizeMultiplier);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__5(boolean useUnlimitedSourceGeneratorsPool) {
        return (TypedRequestBuilder<TranscodeType>) super.do__5(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__6(
            @default_ el diskCacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.do__6(diskCacheStrategy);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__7(@default_ Uj priority) {
        return (TypedRequestBuilder<TranscodeType>) super.do__7(priority);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__8(@extends_ Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.do__8(drawable);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__9(@extends_ Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.do__9(theme);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__10(
            int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.do__10(width, height);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__11(
            @default_ com.bumptech.glide.load.byte_ signature) {
        return (TypedRequestBuilder<TranscodeType>) super.do__11(signature);
    }

    @Override
    @default_
    @else_
    public <Y> TypedRequestBuilder<TranscodeType> do__12(
            @default_ com.bumptech.glide.load.else_<Y> option, @default_ Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.do__12(option, value);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__13(
            @default_ Class<?> decodeClass) {
        return (TypedRequestBuilder<TranscodeType>) super.do__13(decodeClass);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__14(
            @default_ Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.do__14(format);
    }

    /**
     * quality must lie in 0 to 100 inclusive. For example, 85 is valid and 120 is outside the
     * declared range.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__15(
            @IntRange(from = 0, to = 100) int quality) {
        return (TypedRequestBuilder<TranscodeType>) super.do__15(quality);
    }

    /**
     * frameTimeMicros must be zero or more. It is a long, so values past Integer.MAX_VALUE are
     * accepted without narrowing.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__16(
            @IntRange(from = 0) long frameTimeMicros) {
        return (TypedRequestBuilder<TranscodeType>) super.do__16(frameTimeMicros);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__17(
            @default_ com.bumptech.glide.load.if_ format) {
        return (TypedRequestBuilder<TranscodeType>) super.do__17(format);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__18(@default_ rn downsampleStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.do__18(downsampleStrategy);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__21(
            @default_ void_<Bitmap>... transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.do__21(transformation);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__22(
            @default_  void_<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.do__22(transformation);
    }

    @Override
    @default_
    @else_
    public <Y> TypedRequestBuilder<TranscodeType> do__24(
            @default_ Class<Y> resourceClass, @default_ void_<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.do__24(resourceClass, transformation);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__26(@default_ Ro<?> requestOption) {
        return (TypedRequestBuilder<TranscodeType>) super.do__26(requestOption);
    }

    /**
     * Returns this after the superclass call, so transition options set here stay on this builder.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__28(@default_ ak<?, ? super TranscodeType> transitionOptions) {
        super.do__28(transitionOptions);
        return this;
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__29(@extends_ Xo<TranscodeType> requestListener) {
        super.do__29(requestListener);
        return this;
    }

    @Override
    @default_
    public TypedRequestBuilder<TranscodeType> do__30(@extends_ Yj<TranscodeType> thumbnailRequest) {
        super.do__30(thumbnailRequest);
        return this;
    }

    @Override
    @SafeVarargs
    @default_
    @else_
    public final TypedRequestBuilder<TranscodeType> do__31(
            @extends_ Yj<TranscodeType>... thumbnailRequests) {
        return (TypedRequestBuilder<TranscodeType>) super.do__31(thumbnailRequests);
    }

    /**
     * Accepts any Object as the model. The argument type alone does not narrow what reaches the
     * superclass.
     */
    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__8(@extends_ Object url) {
        super.do__8(url);
        return this;
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__4(@extends_ Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.do__4(bitmap);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__5(@extends_ Uri uri) {
        super.do__5(uri);
        return this;
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__6(@extends_ File file) {
        super.do__6(file);
        return this;
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__7(
            @class_
            @extends_
            @private_ Integer resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.do__7(resourceId);
    }

    @Override
    @else_
    @Deprecated
    public TypedRequestBuilder<TranscodeType> do__9(@extends_ URL url) {
        super.do__9(url);
        return this;
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<TranscodeType> do__10(@extends_ byte[] model) {
        return (TypedRequestBuilder<TranscodeType>) super.do__10(model);
    }
}
