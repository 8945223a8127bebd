/*
 * Lets a Bitmap transformation run on BitmapDrawable resources. It wraps the transformation in a
 * DrawableTransformation and casts the resource type on the way in and on the way out. Disk cache
 * keys, equality and hash codes all come from the wrapped transformation, so instances built from
 * equal transformations write the same cache key. The result is checked at runtime, and anything
 * that is not a BitmapDrawable raises IllegalArgumentException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

@Deprecated
public class BitmapDrawableTransformation implements Transformation<BitmapDrawable> {
  private final Transformation<Drawable> wrapped;

  public BitmapDrawableTransformation(Transformation<Bitmap> wrapped) {
    this.wrapped =
        Preconditions.checkNotNull(new DrawableTransformation(wrapped, /*isRequired=*/ false));
  }

  @NonNull
  @Override
  public Resource<BitmapDrawable> transform(
      @NonNull Context context, @NonNull Resource<BitmapDrawable> toTransform,
      int outWidth, int outHeight) {
    Resource<Drawable> drawableResource = toDrawableResource(toTransform);
    Resource<Drawable> transformed = wrapped.transform(context, drawableResource, outWidth,
        outHeight);
    return checkBitmapDrawable(transformed);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof BitmapDrawableTransformation) {
      BitmapDrawableTransformation other = (BitmapDrawableTransformation) o;
      // Equality depends only on the wrapped transformation, which keeps it consistent with
      // hashCode.
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return wrapped.hashCode();
  }

  @SuppressWarnings("unchecked")
  private static Resource<Drawable> toDrawableResource(
      final Resource<BitmapDrawable> bitmapDrawableResource) {
    // A BitmapDrawable resource is also a Drawable resource, so this cast through a wildcard
    // changes only the static type.
    return (Resource<Drawable>) (Resource<?>) bitmapDrawableResource;
  }

  @SuppressWarnings("unchecked")
  private static Resource<BitmapDrawable> checkBitmapDrawable(final Resource<Drawable> resource) {
    // The actual drawable is checked here because the wrapped transformation may return some other
    // Drawable subtype.
    if (resource.get() instanceof BitmapDrawable) {
      return (Resource<BitmapDrawable>) (Resource<?>) resource;
    } else {
      throw new IllegalArgumentException("Wrapped transformation unexpectedly returned"
          + " a non BitmapDrawable resource: " + resource.get());
    }
  }
}
