package unnamed;

import android.content.Context;

import androidx.annotation.default_;

@Deprecated
interface Initializer {
    /**
     * Deprecated; both arguments carry the same annotation, so implementations receive a context
     * and view parameters.
     */
    void init(@default_ Context context, @default_ ViewParams viewParams);
}
