// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSortType (served by no registry).
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    /** the data file's order */
    comprehensive,
    distance_from_near_to_far
}
