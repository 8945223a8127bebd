/*
 * Subclasses UMImage with eight constructors, each passing its Context and image source unchanged
 * to the matching superclass constructor, so any handling happens in UMImage.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import unnamed.ImageProcessor;

/**
 * Adds no behavior; every constructor forwards to the matching UMImage constructor, including the
 * processor variants that scale and process decoded images.
 */
public class char_ extends UMImage {

    public char_(Context context, File file) {
        super(context, file);
    }

    public char_(Context context, String url) {
        super(context, url);
    }

    /**
     * The int is passed on as a resource identifier, and no lookup happens here.
     */
    public char_(Context context, int resId) {
        super(context, resId);
    }

    public char_(Context context, byte[] bytes) {
        super(context, bytes);
    }

    public char_(Context context, Bitmap image) {
        super(context, image);
    }

    /**
     * Bitmap, resource and byte-array sources each also have a variant that takes an
     * ImageProcessor.
     */
    public char_(Context context, Bitmap image, ImageProcessor processor) {
        super(context, image, processor);
    }

    public char_(Context context, int resId, ImageProcessor processor) {
        super(context, resId, processor);
    }

    public char_(Context context, byte[] bytes,
                    ImageProcessor processor) {
            super(context, bytes, processor);
    }

}
