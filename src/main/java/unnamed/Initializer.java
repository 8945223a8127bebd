/*
 * Callback that lets code configure a GlideBuilder using an Android Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
interface Initializer {
    void init(@NonNull Context context, @NonNull GlideBuilder viewParams);
}
