// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiDetailResult (served by no registry):
// the SDK's older single-place detail answer; the stand-in answers details with PoiDetailSearchResult only.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
