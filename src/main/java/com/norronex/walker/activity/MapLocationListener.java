/*
 * Handles only the first location fix. It shows and stores the city name, stops locating, animates
 * the map to the fix, and makes the city label move the map back to that same point on each tap.
 */
package com.norronex.walker.activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

class MapLocationListener extends BDAbstractLocationListener {
    final ChooseMapAddressActivity activity;

    MapLocationListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // firstFixHandled means only the first fix is handled, and locating stops right after it.
        if (!activity.firstFixHandled) {
            activity.firstFixHandled = true;

            // The city is kept on the activity as well as shown in the label.
            activity.city = bdLocation.getCity();
            activity.cityText.setText(activity.city);

            activity.locationProvider.stopLocating();

            // 移动地图到当前位置，点击城市名时再回到该位置
            LatLng current = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Animating the map fires MapStatusListener when the move finishes, which starts the
            // pin bounce and the reverse geocode for the new center.
            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(current));
            // The lambda captures this first fix, so a tap returns to it even after the user has
            // panned the map elsewhere.
            activity.cityText.setOnClickListener(v -> activity.baiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLng(current)));
        }
    }
}
