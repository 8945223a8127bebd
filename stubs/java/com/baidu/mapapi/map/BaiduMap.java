// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap (served by no registry): the map's
// status (centre and zoom, kept within the zoom range) and its status listener. An animated change
// reports start, change and finish to the listener on the main thread, as the SDK does.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInPlaces;
import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    /** Reasons given to onMapStatusChangeStart(MapStatus, int). */
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapView view;
    private MapStatus status;
    private float maxZoom = 21;
    private float minZoom = 4;
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView view) {
        this.view = view;
        StandInPlaces.Place start = StandInPlaces.firstCommunity();
        status = new MapStatus(new LatLng(start.latitude, start.longitude), 12);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        status = new MapStatus(status.target, Math.max(minZoom, Math.min(maxZoom, status.zoom)));
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The status jumps to its new value at once, unlike the SDK, which moves the map over time.
     * The start, change and finish calls to the listener all come in one main-thread message.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus from = status;
        status = update.applyTo(status);
        final MapStatus to = status;
        view.invalidate();
        handler.post(() -> {
            OnMapStatusChangeListener l = listener;
            if (l != null) {
                l.onMapStatusChangeStart(from, REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(to);
                l.onMapStatusChangeFinish(to);
            }
        });
    }
}
