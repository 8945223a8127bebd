// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.PoiDetailInfo (served by no registry):
// the detail of one place (name, address and its kind as a tag such as "美食;中餐厅").
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.StandInPlaces;

public class PoiDetailInfo {
    private final String name;
    private final String address;
    private final String tag;

    public PoiDetailInfo(StandInPlaces.Place place) {
        name = place.name;
        address = place.address;
        tag = place.tag;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTag() {
        return tag;
    }
}
