/*
 * Glide request-manager factory that makes the retriever create TypedRequestManager, a
 * RequestManager subtype, whenever it needs a manager, passing Glide, the lifecycle, the tree node
 * and the context through unchanged.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.norronex.walker.TypedRequestManager;

public final class WalkerLoaderFactory implements RequestManagerRetriever.RequestManagerFactory {
    @androidx.annotation.NonNull
    @Override
    public RequestManager build(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull Lifecycle lifecycle, @androidx.annotation.NonNull RequestManagerTreeNode treeNode,
                    @androidx.annotation.NonNull Context context) {
        return new TypedRequestManager(glide, lifecycle, treeNode, context);
    }

}
