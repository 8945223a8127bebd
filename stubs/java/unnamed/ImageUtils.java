/* Stand-in for the Umeng share SDK's bitmap helpers (com.umeng.socialize.utils.BitmapUtils and friends; the SDK is
 * served by no registry), under the name the image fragment com.umeng.socialize.media.UMImage calls: image bytes from
 * a bitmap, a resource, a file or a URL, a bitmap from bytes, and bytes kept in the share cache (UmengConfig). */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Writes the bytes to a new file of the share cache; null when that fails. */
    public static File bytesToFile(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        File dir = new File(UmengConfig.sdcardPath);
        File file = new File(dir, System.currentTimeMillis() + "_" + bytes.length + ".tmp");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** A resource's bytes: re-encoded through a bitmap when compress is set, else as stored. */
    public static byte[] resourceToBytes(Context context, int resId, boolean compress, Bitmap.CompressFormat format) {
        if (context == null || resId == 0) {
            return null;
        }
        if (compress) {
            return bitmapToBytes(BitmapFactory.decodeResource(context.getResources(), resId), format);
        }
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return readAll(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** A file's bytes, as stored. */
    public static byte[] fileToBytes(File file, Bitmap.CompressFormat format) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bytes at a URL; null when they cannot be had. */
    public static byte[] loadBytes(String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
