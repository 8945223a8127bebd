/*
 * Ignores the requested class and always returns a new LoaderManagerImpl.StubViewModel, cast
 * unchecked to the caller's type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

final class StubViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new LoaderManagerImpl.StubViewModel();
    }
}
