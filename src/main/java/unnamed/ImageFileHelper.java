/*
 * Launches the camera with a FileProvider URI for a fresh file and remembers that file's path, so
 * the caller can read getImagePath when the result arrives. init must run before takePhoto, which
 * reads the strategy's folder choice and authority.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app into a new file. init gives where: CaptureStrategy.isPublic
 * puts it in the shared Pictures folder (else the app's own), CaptureStrategy.authority is the
 * FileProvider authority the camera writes through. getImagePath is the file of the last photo.
 */
public class ImageFileHelper {
    private final Activity activity;
    private CaptureStrategy strategy;
    private String imagePath;

    public ImageFileHelper(Activity activity) {
        this.activity = activity;
    }

    public void init(CaptureStrategy strategy) {
        this.strategy = strategy;
    }

    public void takePhoto(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app the toast is shown, nothing is launched and the previous path stays.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastHelper.getInstance().show("没有可用的相机");
            return;
        }
        File dir = strategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file name carries the current time in milliseconds, as IMG_<millis>.jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Set before launching and replaced on each call.
        imagePath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, strategy.authority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public String getImagePath() {
        return imagePath;
    }
}
