// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient (served by no registry).
// The "device" stands where a setting says: the static setDevicePosition(lat, lng) (a test's hook), else the
// system property baidu.location = "lat,lng", else the first community of the stub server's data file
// (stubs/server/data/stub-data.json), else a fixed default point. Province, city and district come from
// the data file's place nearest to that point. Positions are delivered on the main thread, as the SDK does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String POSITION_PROPERTY = "baidu.location";

    private static double[] devicePosition;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored, while the SDK's client binds its location service through it.
     */
    public LocationClient(Context context) {
    }

    /** Test hook: where the device stands from now on; null goes back to the property or the data file. */
    public static void setDevicePosition(Double latitude, Double longitude) {
        devicePosition = latitude == null || longitude == null ? null : new double[]{latitude, longitude};
    }

    static BDLocation currentLocation() {
        double latitude;
        double longitude;
        String property = System.getProperty(POSITION_PROPERTY);
        if (devicePosition != null) {
            latitude = devicePosition[0];
            longitude = devicePosition[1];
        } else if (property != null && property.contains(",")) {
            String[] parts = property.split(",");
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } else {
            StandInPlaces.Place community = StandInPlaces.firstCommunity();
            latitude = community.latitude;
            longitude = community.longitude;
        }
        StandInPlaces.Place near = StandInPlaces.nearest(latitude, longitude);
        return new BDLocation(latitude, longitude, near.province, near.city, near.district);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            // The first position comes on the next main-loop turn, with no wait for a satellite or
            // network fix as in the SDK.
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }
}
