/* Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine (the Matisse picker library is served by no
 * registry), under the name and method names the fragment GlideImageLoader gives it: how the picker loads its
 * thumbnails and previews. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPlaceholder(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadError(Context context, int resize, Drawable error, ImageView imageView, Uri uri);

    void loadSized(Context context, int width, int height, ImageView imageView, Uri uri);

    void loadThumbnail(Context context, int width, int height, ImageView imageView, Uri uri);

    boolean isAvailable();
}
