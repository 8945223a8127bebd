/* Stand-in for the Umeng share SDK's image mark (com.umeng.socialize.media.UMImageMark; the SDK is served by no
 * registry), under the name the image fragments (com.umeng.socialize.media.UMImage, char_) use: what turns an image
 * into the one shared, e.g. by drawing a watermark on it. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface ImageProcessor {
    void setContext(Context context);

    Bitmap process(Bitmap source);
}
