/*
 * Adapts a Glide Resource<Bitmap> into a Resource<BitmapDrawable> for a given Resources. Size,
 * recycling and initialization are forwarded to the wrapped bitmap resource, so the wrapper holds
 * no bitmap memory of its own, and get builds the drawable on demand. create is the main entry
 * point; the two deprecated obtain methods build the bitmap resource first and route through it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource
  implements Resource<BitmapDrawable>, Initializable
{
  private final Resource<Bitmap> resource;
  private final Resources resources;
  
  private BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource)
  {
    this.resources = Preconditions.checkNotNull(resources);
    this.resource = Preconditions.checkNotNull(resource);
  }
  
  @Deprecated
  public static BitmapDrawableResource obtain(Context context, Bitmap bitmap)
  {
    // Builds the bitmap resource against Glide's shared bitmap pool; if that resource is null,
    // create returns null and so does this method.
    return (BitmapDrawableResource)create(context.getResources(), BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool()));
  }
  
  @Override
  @NonNull
  public Class<BitmapDrawable> getResourceClass()
  {
    return BitmapDrawable.class;
  }
  
  @Override
  public int getSize()
  {
    return resource.getSize();
  }
  
  @Override
  public void recycle()
  {
    resource.recycle();
  }
  
  @Override
  @NonNull
  public BitmapDrawable get()
  {
    // Each call creates a new BitmapDrawable over the same bitmap, so callers get a different
    // instance every time.
    return new BitmapDrawable(resources, resource.get());
  }
  
  @Deprecated
  public static BitmapDrawableResource obtainWithTransformation(Resources resources, BitmapPool bitmapPool, Bitmap bitmap)
  {
    return (BitmapDrawableResource)create(resources, BitmapResource.obtain(bitmap, bitmapPool));
  }
  
  @Nullable
  public static Resource<BitmapDrawable> create(@NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource)
  {
    // A null bitmap resource yields null rather than a wrapper around nothing.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }
  
  @Override
  public void initialize()
  {
    // Initializes the wrapped resource only when it implements Initializable.
    if ((resource instanceof Initializable)) {
      ((Initializable)resource).initialize();
    }
  }
}
