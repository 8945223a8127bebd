// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate (served by no registry):
// a change of the map's status, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, status.zoom);
    }
}
