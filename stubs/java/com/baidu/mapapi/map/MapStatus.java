// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatus (served by no registry):
// where the map is centred and its zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
