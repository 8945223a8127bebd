/*
 * Receives Baidu location updates and stores the latest coordinates on the sign-in activity.
 */
package com.norronex.walker.activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

class SignCourtLocationListener extends BDAbstractLocationListener {
    final SignCourtActivity activity;

    SignCourtLocationListener(SignCourtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Each update overwrites both coordinates, so the activity always holds the most recent
        // position.
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
    }
}
