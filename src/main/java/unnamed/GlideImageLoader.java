/*
 * Implements ImageEngine by building one image request per call through ImageRequests and
 * delivering the result into the given ImageView. The sized and thumbnail loads resize to width by
 * height at Glide's HIGH priority; the first decodes as a bitmap and the second fits the image to
 * center. The placeholder and error loads request a drawable resized to a square of side resize,
 * center-cropped, with the given drawable attached as placeholder or as error image.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.Priority;
import com.norronex.walker.TypedRequestBuilder;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadSized(Context context, int width, int height, ImageView imageView, android.net.Uri uri) {
        ImageRequests.with(context).asBitmap().load(uri).override(width, height).priority(Priority.HIGH).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int width, int height, ImageView imageView, Uri uri) {
        ImageRequests.with(context).load(uri).override(width, height).priority(Priority.HIGH).fitCenter().into(imageView);
    }

    @Override
    public void loadPlaceholder(Context context, int resize, Drawable placeholder, ImageView imageView, android.net.Uri uri) {
        TypedRequestBuilder<Drawable> drawableRequestBuilder = ImageRequests.with(context).asDrawable().load(uri).placeholder(placeholder);
        drawableRequestBuilder.override(resize, resize).centerCrop().into(imageView);
    }

    @Override
    public void loadError(Context context, int resize, Drawable error, ImageView imageView, android.net.Uri uri) {
        TypedRequestBuilder<Drawable> drawableRequestBuilder =
                ImageRequests.with(context).asDrawable().load(uri).error(error);
        drawableRequestBuilder.override(resize, resize).centerCrop().into(imageView);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }


}
