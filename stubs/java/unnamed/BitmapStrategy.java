package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's package-private LruPoolStrategy (bitmap_recycle): how a bitmap pool groups and
 * finds bitmaps.
 */
interface BitmapStrategy {
  void put(Bitmap bitmap);

  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap removeLast();

  String getKey(Bitmap bitmap);

  String getKey(int width, int height, Bitmap.Config config);

  int getSize(Bitmap bitmap);
}
