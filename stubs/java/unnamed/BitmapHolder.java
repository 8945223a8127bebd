/* Stand-in for ImageViewZoom's IBitmapDrawable (it.sephiroth.android.library.imagezoom.graphics; the library is
 * served by no registry), under the name the fragment BitmapDrawableCompat gives it: a drawable that can give
 * back its bitmap. */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapHolder {
    Bitmap getBitmap();
}
