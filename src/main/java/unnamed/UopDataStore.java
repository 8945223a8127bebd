/*
 * Data source named "uop" that reads its value from the default preferences under the uopdta key.
 * It returns an empty string when the preferences are unavailable or the key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.umeng.commonsdk.statistics.internal.PreferenceWrapper;

public class UopDataStore extends DataSource {
    private static final String storeName = "uop";
    public static final String dataKey = "uopdta";
    private Context context;
    public UopDataStore(Context context) {
        super(storeName);
        this.context = context;
    }

    @Override
    public String getValue() {
        SharedPreferences preferences = PreferenceWrapper.getDefault(context);
        String value = "";
        if (preferences != null) {
            value = preferences.getString(dataKey, "");
        }
        return value;
    }
}
