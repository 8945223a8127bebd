/*
 * Adapts a ParcelableCompatCreatorCallbacks into a Parcelable.ClassLoaderCreator, so a reader
 * written against the compat callback can serve as a CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

@Deprecated
public final class ParcelableCreators {
    private ParcelableCreators() {
    }

    @Deprecated
    public static <T> Parcelable.Creator<T> creatorOf(ParcelableCompatCreatorCallbacks<T> reader) {
        return new CreatorWrapper<>(reader);
    }

    static class CreatorWrapper<T> implements Parcelable.ClassLoaderCreator<T> {
        private final ParcelableCompatCreatorCallbacks<T> delegate;

        CreatorWrapper(ParcelableCompatCreatorCallbacks<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T createFromParcel(Parcel source) {
            // When no class loader is supplied, the delegate receives null and must handle that
            // case itself.
            return delegate.createFromParcel(source, null);
        }

        @Override
        public T[] newArray(int size) {
            return delegate.newArray(size);
        }

        @Override
        public T createFromParcel(Parcel source, ClassLoader loader) {
            // Because the wrapper implements ClassLoaderCreator, Android can call this overload
            // and pass the loader straight through.
            return delegate.createFromParcel(source, loader);
        }
    }
}
