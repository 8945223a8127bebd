package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

public final class CursorUtils {

    private CursorUtils(){}

    /**
     * On Android P and above, calls {@link SQLiteCursor#setFillWindowForwardOnly(boolean)}.
     * @param cursor the cursor to configure
     * @param fillWindowForwardOnly value passed to setFillWindowForwardOnly
     */
    public static void setFillWindowForwardOnly(@androidx.annotation.NonNull SQLiteCursor cursor,
                                                boolean fillWindowForwardOnly){
        // setFillWindowForwardOnly only exists from API 28; older versions skip the call and keep
        // the cursor's default behaviour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            cursor.setFillWindowForwardOnly(fillWindowForwardOnly);
        }
    }
}
