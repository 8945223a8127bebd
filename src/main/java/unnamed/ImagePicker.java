/*
 * Collects the picked image URIs, from ClipData when several were chosen or from getData for one,
 * and converts each to a file through UriUtils.uriToFile.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.norronex.walker.MyApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the images chosen in the picker PhotoPickerDialog opens: one file path per image, each a
 * copy in the app's cache (so it can be compressed in place).
 */
public class ImagePicker {

    /**
     * data must not be null; nothing picked gives an empty list.
     */
    public static List<String> getResultPaths(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            File file = UriUtils.uriToFile(uri, MyApp.getInstance());
            // A URI that uriToFile cannot turn into a file is skipped, so the list can be shorter
            // than the selection.
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
