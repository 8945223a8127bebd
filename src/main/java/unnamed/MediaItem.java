/*
 * Holds one media entry read from the Android media store: its id, MIME type, size, duration and a
 * content URI. The URI is built from the id and MIME type in the cursor constructor, or read back
 * as-is when the item is restored from a Parcel. Equality and hashing cover all five fields, so
 * two items match only if the id, type, URI, size and duration all agree.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class MediaItem implements Parcelable {
    /**
     * Marks an item with no valid media-store id; isInvalid compares against it.
     */
    public static final long INVALID_ID = -1;
    public static final String CAPTURE_TYPE = "Capture";

    public final long id;
    public final String mimeType;
    public final Uri contentUri;
    public final long size;
    public final long duration;

    /**
     * Reads the four columns from the cursor's current row; the cursor must already be positioned
     * on a row.
     */
    public static MediaItem fromCursor(Cursor cursor) {
        return new MediaItem(
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)));
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) object;
        // MIME type and URI are compared in a null-tolerant way: two nulls count as equal, and
        // null never equals a non-null value.
        return this.id == other.id
                && (this.mimeType != null && this.mimeType.equals(other.mimeType)
                || this.mimeType == null && other.mimeType == null)
                && (this.contentUri != null && this.contentUri.equals(other.contentUri)
                || this.contentUri == null && other.contentUri == null)
                && this.size == other.size
                && this.duration == other.duration;
    }

    public boolean isInvalid() {
        return id == INVALID_ID;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + Long.valueOf(id).hashCode();
        // A null MIME type adds nothing to the hash, which keeps it consistent with equals
        // treating two nulls as equal.
        if (mimeType != null) {
            result = 31 * result + mimeType.hashCode();
        }
        result = 31 * result + contentUri.hashCode();
        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(duration).hashCode();
        return result;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public boolean isAudio() {
        return MimeTypes.isAudio(mimeType);
    }

    public boolean isImage() {
        return MimeTypes.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeTypes.isVideo(mimeType);
    }

    /**
     * mimeType must be assigned before isImage and isVideo run, because both read it. The base URI
     * follows the type: an image with id 42 gets the external images URI with "/42" appended, a
     * video gets the external video URI, and anything else, including a null type, gets the
     * external files URI.
     */
    private MediaItem(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        Uri baseUri;
        if (isImage()) {
            baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            baseUri = MediaStore.Files.getContentUri("external");
        }
        this.contentUri = ContentUris.withAppendedId(baseUri, id);
        this.size = size;
        this.duration = duration;
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one order without the
     * other corrupts every restored item.
     */
    MediaItem(Parcel src) {
        id = src.readLong();
        mimeType = src.readString();
        contentUri = src.readParcelable(Uri.class.getClassLoader());
        size = src.readLong();
        duration = src.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        // The URI is written as its own Parcelable, so the restored item keeps the stored URI
        // rather than rebuilding it from the MIME type.
        dest.writeParcelable(contentUri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    /**
     * Android looks up this static field by its exact name to recreate items from a Parcel.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new MediaItemCreator();
}
