/*
 * Compresses an image file in two decode passes. The first pass reads only the dimensions, which
 * choose a power-of-two sample size; the second decodes the scaled bitmap. That bitmap is
 * JPEG-encoded into memory and then written to the target path. load must be called before saveTo,
 * because saveTo reads the source that load sets, and each getInstance call returns a fresh
 * CacheListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compresses images for upload: getInstance(context).load(path).quality(q).saveTo(target)
 * scales the image down to at most MAX_SIDE pixels on its longer side and writes it to target as
 * a JPEG of quality q. The target may be the source file itself.
 */
public class ImageCache {
    private static final int MAX_SIDE = 1280;

    public static CacheListener getInstance(Context context) {
        return new CacheListener(context);
    }

    /**
     * One compression: its source and its quality.
     */
    public static class CacheListener {
        private final Context context;
        private ContentSource source;
        /**
         * Used when quality is never called.
         */
        private int quality = 80;

        CacheListener(Context context) {
            this.context = context;
        }

        public CacheListener load(String path) {
            source = new FileContentSource(this, new File(path));
            return this;
        }

        public CacheListener quality(int quality) {
            this.quality = quality;
            return this;
        }

        public File saveTo(String path) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = source.open()) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // An undecodable file leaves these at -1, so the loop below does not run and the
            // second decode returns null.
            int side = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles until the longer side fits: 4000 gives 2000 at 2, still over 1280, then 1000
            // at 4, where it stops.
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = source.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + source.getPath());
            }
            // compressed in memory first, since the target may be the file just read
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            // The bytes are already in memory, so the bitmap's pixels are released before the file
            // write.
            bitmap.recycle();
            File target = new File(path);
            try (FileOutputStream out = new FileOutputStream(target)) {
                bytes.writeTo(out);
            }
            return target;
        }
    }
}
