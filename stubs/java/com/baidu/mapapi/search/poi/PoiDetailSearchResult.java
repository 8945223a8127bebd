// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiDetailSearchResult (served by no registry):
// the details of the asked uids, in the order asked; null when none is known.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;

import java.util.List;

public class PoiDetailSearchResult {
    private final List<PoiDetailInfo> poiDetailInfoList;

    PoiDetailSearchResult(List<PoiDetailInfo> poiDetailInfoList) {
        this.poiDetailInfoList = poiDetailInfoList;
    }

    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return poiDetailInfoList;
    }
}
