// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiDetailSearchOption (served by no registry):
// the uids, comma-separated, of the places whose details are asked for.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String poiUids;

    public PoiDetailSearchOption poiUids(String poiUids) {
        this.poiUids = poiUids;
        return this;
    }
}
