/*
 * Returns Glide's request manager for a context, cast to TypedRequestManager. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.norronex.walker.TypedRequestManager;

/**
 * The app's Glide entry point, as Glide's annotation processor generates it (GlideApp): the request manager
 * of a context, typed so that its builders are TypedRequestBuilders.
 */
public final class ImageRequests {
    private ImageRequests() {
    }

    @NonNull
    public static TypedRequestManager with(@NonNull Context context) {
        return (TypedRequestManager) Glide.with(context);
    }
}
