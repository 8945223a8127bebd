/*
 * Wraps a Baidu LocationClient that the constructor sets up once with address lookup, a 5000 ms
 * scan span and the given listener. start and stop control the fixes, and stopLocating is the same
 * call as stop.
 */
package unnamed;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The device position from Baidu's LocationClient, reported to the listener every few seconds
 * between start and stop; with needAddress the fixes also carry province, city and district.
 */
public class LocationProvider {
    private static final int SCAN_SPAN_MILLIS = 5000;
    private final LocationClient client;

    public LocationProvider(Activity activity, BDAbstractLocationListener listener) {
        // Address lookup is on by default.
        this(activity, true, listener);
    }

    public LocationProvider(Activity activity, boolean needAddress, BDAbstractLocationListener listener) {
        // Built on the application context, so the client does not keep the activity.
        client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(needAddress);
        // Fixes repeat every 5000 ms while started.
        option.setScanSpan(SCAN_SPAN_MILLIS);
        client.setLocOption(option);
        client.registerLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    /**
     * Stops the fixes, e.g. once the first one has been used; start resumes them.
     */
    public void stopLocating() {
        client.stop();
    }
}
