/*
 * Copies every location fix into LocationActivity.location, storing latitude and longitude as
 * strings. The first fix also adds two fixed entries, "不显示位置" and the current city, to the
 * activity's items and hands them to the adapter. It then starts a reverse geocode, whose POI list
 * ReverseGeocodeListener passes to fetchPoiDetails.
 */
package com.norronex.walker.activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import unnamed.PoiAdapter;

class LocationUpdateListener extends BDAbstractLocationListener {

    final LocationActivity activity;

    LocationUpdateListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation res) {
        activity.location.setProvince(res.getProvince());
        activity.location.setCity(res.getCity());
        activity.location.setDistrict(res.getDistrict());
        // String.valueOf renders the doubles in Java's default format, for example 31.2304 becomes
        // "31.2304".
        activity.location.setLatitude(String.valueOf(res.getLatitude()));
        activity.location.setLongitude(String.valueOf(res.getLongitude()));

        // firstFixHandled limits the fixed entries and the first reverse geocode to the first fix only.
        if (!activity.firstFixHandled) {
            activity.firstFixHandled = true;

            PoiAdapter.PoiItem noLocationItem = new PoiAdapter.PoiItem();
            noLocationItem.name = "不显示位置";
            // These two entries are stored in activity.items, not only in the adapter.
            // PoiSearchListener copies that list ahead of each detail batch when reverseMode is
            // set.
            activity.items.add(noLocationItem);

            PoiAdapter.PoiItem localCity = new PoiAdapter.PoiItem();
            localCity.name = res.getCity();
            activity.items.add(localCity);

            activity.adapter.addData(activity.items);

            activity.reverseGeocodeCurrent();
        }
    }
}
