/* Stand-in for the Parcelable.Creator of Matisse's Item (the Matisse picker library is served by no registry),
 * under the name the fragment MediaItem gives it: rebuilds a media item from a parcel. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class MediaItemCreator implements Parcelable.Creator<MediaItem> {
    @Override
    public MediaItem createFromParcel(Parcel source) {
        return new MediaItem(source);
    }

    @Override
    public MediaItem[] newArray(int size) {
        return new MediaItem[size];
    }
}
