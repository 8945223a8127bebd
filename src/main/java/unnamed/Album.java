/*
 * Album describes one image bucket (folder) from the media store: its bucket id, cover image path,
 * folder name and image count. The object moves between components as a Parcelable. A bucket whose
 * id equals ALL_ID is treated as the combined "all images" album. fromCursor builds an album from
 * a query row; increment lets a caller grow the count as it tallies images.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.norronex.walker.R;

/**
 * 相册资源实体
 */
public class Album implements Parcelable {

    /**
     * Android reads Parcelable objects back through this static CREATOR; rebuilding must read
     * fields in the order writeToParcel writes them.
     */
    public static final Creator<Album> CREATOR = new AlbumCreator();
    public static final String ALL_NAME = "All";
    /**
     * This is the string "-1", the bucket id used for the combined album; isAll and getDisplayName
     * test for it.
     */
    public static final String ALL_ID = String.valueOf(-1);
    private final String bucketId;
    private final String coverPath;
    private final String displayName;
    /**
     * The count is not final because increment changes it after construction.
     */
    private long count;

    Album(String bucketId, String coverPath, String displayName, long count){
        this.bucketId = bucketId;
        this.coverPath = coverPath;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * 创建相册实体
     * @param cursor 游标
     * @return 相册实体
     */
    public static Album fromCursor(Cursor cursor){
        // The cursor must be positioned on a row whose projection includes the bucket id, data
        // path and bucket name columns, plus a column aliased exactly "count".
        String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
        String coverPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
        long rawCount = cursor.getLong(cursor.getColumnIndex("count"));
        return new Album(bucketId, coverPath, displayName, rawCount);
    }

    public boolean isEmpty(){
        // Only a count of exactly zero counts as empty.
        return count == 0;
    }

    public long getCount() {
        return count;
    }

    public void increment(){
        count++;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * 获取相册的显示名称
     * @param context Context
     * @return 显示名称
     */
    public String getDisplayName(Context context) {
        if(isAll()){
            // The combined album shows a localized resource string instead of the stored
            // displayName, so its stored name is never shown.
            return context.getString(R.string.album_name_all);
        }else{
            return displayName;
        }
    }

    public String getBucketId() {
        return bucketId;
    }

    public boolean isAll(){
        return ALL_ID.equals(bucketId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as three strings and then a long; Album(Parcel) must read them back
        // in this same order, or they land in the wrong fields.
        dest.writeString(bucketId);
        dest.writeString(coverPath);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    /**
     * Reads fields in the order writeToParcel wrote them: bucket id, cover path, display name,
     * count.
     */
    Album(Parcel in) {
        this.bucketId = in.readString();
        this.coverPath = in.readString();
        this.displayName = in.readString();
        this.count = in.readLong();
    }

}
