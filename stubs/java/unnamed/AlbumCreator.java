/* Stand-in for the Parcelable.Creator of Matisse's Album (the Matisse picker library is served by no registry),
 * under the name the fragment Album gives it: rebuilds an album from a parcel. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class AlbumCreator implements Parcelable.Creator<Album> {
    @Override
    public Album createFromParcel(Parcel source) {
        return new Album(source);
    }

    @Override
    public Album[] newArray(int size) {
        return new Album[size];
    }
}
