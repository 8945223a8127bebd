// Stand-in for the nine-grid image library's click adapter (a NineGridView fork served by no registry; in
// the app's code under the obfuscated name com.chen.ninegrid.preview.case_): the urls and loader of one
// NineGridView; tapping an image opens the given preview activity (an ImagePreviewActivity) on it.
package com.chen.ninegrid.preview;

import android.app.Activity;
import android.content.Intent;

import com.chen.ninegrid.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter {
    private final List<String> imageUrls;
    private final Activity activity;
    private final Class<?> previewActivity;
    private final ImageLoader imageLoader;

    public NineGridViewClickAdapter(List<String> imageUrls, Activity activity, Class<?> previewActivity,
                                    ImageLoader imageLoader) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.previewActivity = previewActivity;
        this.imageLoader = imageLoader;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void onImageItemClick(int index) {
        Intent intent = new Intent(activity, previewActivity);
        intent.putStringArrayListExtra(ImagePreviewActivity.IMAGE_URLS, new ArrayList<>(imageUrls));
        intent.putExtra(ImagePreviewActivity.CURRENT_ITEM, index);
        activity.startActivity(intent);
    }
}
