// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCodeResult (served by no registry).
// The app asks for no forward geocoding, so the stand-in never delivers one.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
