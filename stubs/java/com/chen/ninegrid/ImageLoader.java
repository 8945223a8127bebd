// Stand-in for the nine-grid image library com.chen.ninegrid (a NineGridView fork served by no registry;
// in the app's code under the obfuscated name com.chen.ninegrid.for_): how the app shows one image url
// in one ImageView, for the grid's cells and for the preview.
package com.chen.ninegrid;

import android.widget.ImageView;

public interface ImageLoader {
    void onDisplayImage(ImageView imageView, String url);
}
