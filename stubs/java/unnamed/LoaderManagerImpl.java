package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Stand-in for androidx.loader's package-private LoaderManagerImpl, behind the LoaderManager
 * fragment: it hands every call to the real androidx LoaderManager of the same owner.
 */
class LoaderManagerImpl extends LoaderManager {
    static boolean DEBUG = false;
    private final androidx.loader.app.LoaderManager loaderManager;

    <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManagerImpl(@NonNull T lifecycleOwner,
            @NonNull ViewModelStore viewModelStore) {
        // viewModelStore is ignored: androidx's LoaderManagerImpl keeps its loaders in a view
        // model of that store, while this one takes the real manager that
        // LoaderManager.getInstance gives for the owner.
        loaderManager = androidx.loader.app.LoaderManager.getInstance(lifecycleOwner);
    }

    @NonNull
    @Override
    public <D> Loader<D> initLoader(int id, @Nullable Bundle args, @NonNull LoaderCallbacks<D> callback) {
        // DEBUG takes effect only here, on init and restart, where it is copied into the real
        // manager's logging switch.
        androidx.loader.app.LoaderManager.enableDebugLogging(DEBUG);
        return loaderManager.initLoader(id, args, new Callbacks<>(callback));
    }

    @NonNull
    @Override
    public <D> Loader<D> restartLoader(int id, @Nullable Bundle args, @NonNull LoaderCallbacks<D> callback) {
        androidx.loader.app.LoaderManager.enableDebugLogging(DEBUG);
        return loaderManager.restartLoader(id, args, new Callbacks<>(callback));
    }

    @Override
    public void destroyLoader(int id) {
        loaderManager.destroyLoader(id);
    }

    @Nullable
    @Override
    public <D> Loader<D> getLoader(int id) {
        return loaderManager.getLoader(id);
    }

    @Override
    public void markForRedelivery() {
        loaderManager.markForRedelivery();
    }

    @Override
    public boolean hasRunningLoaders() {
        return loaderManager.hasRunningLoaders();
    }

    @Deprecated
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        loaderManager.dump(prefix, fd, writer, args);
    }

    /** The view model the manager's loaders live in: here the real manager keeps its own. */
    static class StubViewModel extends ViewModel {
    }

    private static final class Callbacks<D> implements androidx.loader.app.LoaderManager.LoaderCallbacks<D> {
        private final LoaderCallbacks<D> callbacks;

        Callbacks(LoaderCallbacks<D> callbacks) {
            this.callbacks = callbacks;
        }

        @NonNull
        @Override
        public Loader<D> onCreateLoader(int id, @Nullable Bundle args) {
            return callbacks.onCreateLoader(id, args);
        }

        @Override
        public void onLoadFinished(@NonNull Loader<D> loader, D data) {
            callbacks.onLoadFinished(loader, data);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<D> loader) {
            callbacks.onLoaderReset(loader);
        }
    }
}
