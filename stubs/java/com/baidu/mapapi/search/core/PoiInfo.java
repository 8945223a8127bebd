// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.PoiInfo (served by no registry):
// one place found by the stand-in search (public fields and getters, as in the SDK).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.StandInPlaces;
import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public String province;
    public String city;
    public LatLng location;

    public PoiInfo() {
    }

    public PoiInfo(StandInPlaces.Place place) {
        name = place.name;
        uid = place.uid;
        address = place.address;
        province = place.province;
        city = place.city;
        location = new LatLng(place.latitude, place.longitude);
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }
}
