package unnamed;

import android.content.Context;

public class ImeiProvider extends DataSource {

    private static final String IMEI_KEY = "imei";

    private Context context;

    public ImeiProvider(Context context) {
        super(IMEI_KEY);
        this.context = context;
    }

    /**
     * Queries DeviceIds on every call rather than caching the value.
     */
    @Override
    public String getValue() {
        return DeviceIds.getImei(context);
    }
}
