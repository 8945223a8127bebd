// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiResult (served by no registry):
// one page of places; null when the page holds none, as the SDK answers "not found".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Carries no error field, unlike the SDK's result, where that field tells a found result from a
 * not-found one.
 */
public class PoiResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
