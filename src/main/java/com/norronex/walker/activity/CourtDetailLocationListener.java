/*
 * Stores each location fix's latitude and longitude on CourtDetailActivity, overwriting the
 * previous values. The navigation click handlers read these fields as their start point.
 */
package com.norronex.walker.activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

class CourtDetailLocationListener extends BDAbstractLocationListener {
    final CourtDetailActivity activity;

    CourtDetailLocationListener(CourtDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        activity.latitude = bdLocation.getLatitude();
        activity.longitude = bdLocation.getLongitude();
    }
}
