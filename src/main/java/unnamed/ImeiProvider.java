package unnamed;

import android.content.Context;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class ImeiProvider extends DataSource {

    private static final String IMEI_KEY = "imei";

    private Context context;

    public ImeiProvider(Context context) {
        super(IMEI_KEY);
        this.context = context;
    }

    /**
     * Queries DeviceConfig on every call rather than caching the value.
     */
    @Override
    public String getValue() {
        return DeviceConfig.getImei(context);
    }
}
