// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiIndoorResult (served by no registry):
// indoor search is not asked for by the app, so the stand-in never delivers one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
