/*
 * Converts between Uris and files: uriToFile streams a picked image into a cache file, fileToUri
 * shares a file under the app's FileProvider authority, and createPhotoUri builds such a Uri for a
 * fresh cache file name.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Between image Uris and files: content is copied into the app's cache, and files are shared
 * through the app's FileProvider.
 */
public class UriUtils {
    static final String AUTHORITY = "com.norronex.walker.fileProvider";

    /**
     * The file behind a file: Uri, or a cache copy of a content: Uri (one copy per Uri); null if it
     * cannot be read.
     */
    public static File uriToFile(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The name comes from the Uri string's hash, so the same Uri always lands on the same file
        // and overwrites the last copy; the .jpg suffix is fixed whatever the content.
        File file = new File(context.getCacheDir(), "uri_" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            AppLogger.error("uriToFile " + uri + ": " + e.getMessage());
            return null;
        }
        return file;
    }

    public static Uri fileToUri(Context context, File file) {
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // this authority.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * A shared Uri for a new photo file in the cache, e.g. for a crop to write into.
     */
    public static Uri createPhotoUri(Context context) {
        // Only the Uri is made; nothing is written, so the file exists once something writes
        // through the Uri.
        return fileToUri(context, new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
    }
}
