/*
 * When the pin's bounce animation ends, records the map's final center on
 * ChooseMapAddressActivity, resets reverseGeocodePage to 0, starts a reverse geocode for that
 * point and shows the progress view.
 */
package com.norronex.walker.activity;

import android.animation.Animator;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

import unnamed.AnimatorEndListener;

class MapCenterAnimListener extends AnimatorEndListener {
    final MapStatusListener owner;
    final MapStatus status;

    MapCenterAnimListener(MapStatusListener owner,
                          Animator animator, MapStatus status) {
        super(animator);
        this.owner = owner;
        this.status = status;
    }

    @Override
    protected void onAnimationEnd() {
        // The target is copied out of the MapStatus captured when the map stopped, not read from
        // the live map.
        owner.activity.centerLatLng = new LatLng(
                status.target.latitude, status.target.longitude);
        // Resetting the page means results for the new center start from the first page instead of
        // continuing the old center's paging.
        owner.activity.reverseGeocodePage = 0;
        owner.activity.reverseGeocode();
        owner.activity.progressView.setVisibility(View.VISIBLE);
    }
}
