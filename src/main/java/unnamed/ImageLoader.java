/*
 * Wraps Glide requests for ImageViews. Each overload takes the view's request manager from
 * GlideHelper, resolves string paths with ApiFactory.getImageUrl, applies its transform or
 * placeholders and loads into the view. display and the loadImage overloads only forward to load
 * and loadWithPlaceholder. loadBitmap instead delivers a Bitmap to a callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norronex.walker.GlideHelper;

/**
 * Loads images into views through Glide. Paths from the server are made absolute with
 * ApiFactory.getImageUrl; other URLs (file:///android_asset/.. included) load as they are.
 */
public class ImageLoader {

    /**
     * Receives a loaded bitmap, or null when the image could not be loaded.
     */
    public interface BitmapCallback {
        void onBitmap(@Nullable Bitmap bitmap);
    }

    public static void load(ImageView view, byte[] bytes) {
        // Raw bytes are loaded as given, with no URL resolution.
        GlideHelper.getViewRequestManager(view).load(bytes).into(view);
    }

    public static void load(ImageView view, String url) {
        GlideHelper.getViewRequestManager(view).load(ApiFactory.getImageUrl(url)).into(view);
    }

    /**
     * Centre-cropped, with rounded corners of the given radius in pixels.
     */
    public static void load(ImageView view, int cornerRadius, String url) {
        // CenterCrop comes first, so the corners are rounded on the cropped image, not on the
        // original.
        GlideHelper.getViewRequestManager(view).load(ApiFactory.getImageUrl(url))
                .transform(new CenterCrop(), new RoundedCorners(cornerRadius)).into(view);
    }

    public static void display(ImageView view, String url) {
        load(view, url);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    public static void loadImage(ImageView view, int cornerRadius, String url) {
        load(view, cornerRadius, url);
    }

    public static void loadImage(ImageView view, String url, @DrawableRes int placeholder) {
        loadWithPlaceholder(view, url, placeholder);
    }

    public static void loadWithPlaceholder(ImageView view, String url, @DrawableRes int placeholder) {
        // The placeholder also serves as the error image, so a failed load keeps showing it.
        GlideHelper.getViewRequestManager(view).load(ApiFactory.getImageUrl(url))
                .placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadWithPlaceholder(ImageView view, @DrawableRes int image, @DrawableRes int placeholder) {
        // Loads a drawable resource; no error image is set here.
        GlideHelper.getViewRequestManager(view).load(image).placeholder(placeholder).into(view);
    }

    /**
     * A user's avatar, cut to a circle.
     */
    public static void loadHeadImage(ImageView view, String url) {
        GlideHelper.getViewRequestManager(view).load(ApiFactory.getImageUrl(url)).circleCrop().into(view);
    }

    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        // Uses Glide.with(context) and the url exactly as given, without ApiFactory.getImageUrl,
        // so server-relative paths are not resolved here.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure is reported through the same callback, as null.
                callback.onBitmap(null);
            }

            // Nothing to release: the bitmap is only handed to the callback, not kept by this
            // target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
