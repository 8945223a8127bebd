/*
 * Receives Baidu geocoder callbacks for LocationActivity and forwards the POI list of a reverse
 * geocode to fetchPoiDetails, which is the same entry point PoiSearchListener uses. Forward
 * geocode results are ignored.
 */
package com.norronex.walker.activity;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
    final LocationActivity activity;

    ReverseGeocodeListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // do nothing
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // When the reverse geocode returns no POI list, nothing is fetched and the adapter keeps
        // whatever it already shows.
        if (reverseGeoCodeResult.getPoiList() != null) {
            activity.fetchPoiDetails(reverseGeoCodeResult.getPoiList());
        }
    }
}
