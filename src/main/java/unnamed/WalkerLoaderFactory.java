package unnamed;

import android.content.Context;

import com.norronex.walker.TypedRequestManager;

/**
 * Every request manager built here is a TypedRequestManager, given the same four arguments in the
 * same order.
 */
final class WalkerLoaderFactory implements RequestManagerRetriever.LoaderFactory {
    @androidx.annotation.NonNull
    @Override
    public RequestManager build(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull Lifecycle registry, @androidx.annotation.NonNull RequestManagerTreeNode connectivityMonitorFactory,
                    @androidx.annotation.NonNull Context context) {
        return new TypedRequestManager(glide, registry, connectivityMonitorFactory, context);
    }

}
