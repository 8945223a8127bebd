package com.norronex.walker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.class_;
import androidx.annotation.default_;
import androidx.annotation.else_;
import androidx.annotation.extends_;
import androidx.annotation.private_;

import java.io.File;
import java.net.URL;

import unnamed.Bo;
import unnamed.Oj;
import unnamed.Xo;
import unnamed.Yn;
import unnamed.Yo;
import unnamed._j;
import unnamed.vo;

/**
 * Manager whose overrides narrow returned builders to TypedRequestBuilder and options to
 * AppRequestOptions.
 */
public class TypedRequestManager extends _j {
    public TypedRequestManager(@default_ Oj glide,
                          @default_ vo lifecycle,
                          @default_ Bo treeNode,
                          @default_ Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @default_
    @Override
    @else_
    public TypedRequestBuilder<Drawable> load(@extends_ String string){
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * Synchronized on this manager, so option changes here do not interleave with do__12 on the
     * same instance.
     */
    @Override
    @default_
    public synchronized TypedRequestManager if__3(@default_ Yo requestOptions) {
        super.if__3(requestOptions);
        return this;
    }

    @default_
    @else_
    @Override
    public TypedRequestBuilder<File> if__4(@extends_ Object model) {
        return (TypedRequestBuilder<File>) super.if__4(model);
    }

    /**
     * Whatever is passed, the superclass only ever receives an AppRequestOptions. Any other
     * options are applied onto a fresh AppRequestOptions through do__26 instead of being passed
     * through.
     */
    @Override
    protected void for__3(@default_ Yo newRequestOptions) {
        if (newRequestOptions instanceof AppRequestOptions) {
            super.for__3(newRequestOptions);
        } else {
            super.for__3(new AppRequestOptions().do__26(newRequestOptions));
        }
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Yn> try__3() {
        return (TypedRequestBuilder<Yn>) super.try__3();
    }

    @default_
    @Override
    @else_
    public TypedRequestBuilder<File> byte__2() {
        return (TypedRequestBuilder<File>) super.byte__2();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<File> new__2() {
        return (TypedRequestBuilder<File>) super.new__2();
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Bitmap> for__4() {
        return (TypedRequestBuilder<Bitmap>) super.for__4();
    }



    /* Typed cast Methods */

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Drawable> do__4(@extends_ Bitmap bitmap) {
        // The casts below throw ClassCastException if the superclass returns a builder that is not
        // a TypedRequestBuilder.
        return (TypedRequestBuilder<Drawable>) super.do__4(bitmap);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Drawable> do__5(@extends_ Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.do__5(uri);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Drawable> do__6(@extends_ File file) {
        return (TypedRequestBuilder<Drawable>) super.do__6(file);
    }

    @default_
    @else_
    @Override
    public TypedRequestBuilder<Drawable> do__7(@class_ @extends_ @private_ Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.do__7(resourceId);
    }

    @else_
    @Override
    @Deprecated
    public TypedRequestBuilder<Drawable> do__9(@extends_ URL url) {
        return (TypedRequestBuilder<Drawable>) super.do__9(url);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Drawable> do__10(@extends_ byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.do__10(model);
    }

    @default_
    @else_
    @Override
    public TypedRequestBuilder<Drawable> do__8(@extends_ Object model) {
        return (TypedRequestBuilder<Drawable>) super.do__8(model);
    }

    @Override
    @default_
    @else_
    public TypedRequestBuilder<Drawable> int__4() {
        return (TypedRequestBuilder<Drawable>) super.int__4();
    }

    @default_
    @else_
    @Override
    public TypedRequestBuilder<Drawable> int__2(@extends_ Drawable bitmapDrawable) {
        return (TypedRequestBuilder<Drawable>) super.int__2(bitmapDrawable);
    }

    /**
     * Builds the TypedRequestBuilder directly instead of calling the superclass, so no cast is
     * needed. The inherited fields int__2 and new__2 fill the glide and context positions of the
     * constructor.
     */
    @Override
    @default_
    @else_
    public <ResourceType> TypedRequestBuilder<ResourceType> do__14(
            @default_ Class<ResourceType> resourceClass) {
        return new TypedRequestBuilder<>(int__2, this, resourceClass, new__2);
    }

    /**
     * Synchronized like if__3, and likewise returns this manager for chaining.
     */
    @default_
    @Override
    public synchronized TypedRequestManager do__12(@default_ Yo requestOptions) {
        super.do__12(requestOptions);
        return this;
    }

    @Override
    @default_
    public TypedRequestManager do__13(Xo<Object> requestListener) {
        super.do__13(requestListener);
        return this;
    }
}
