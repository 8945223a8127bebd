/*
 * Each time the map finishes moving, bounces the location icon and hands the final MapStatus to
 * MapCenterAnimListener, which reverse geocodes the new center after the bounce ends. Start and
 * in-progress change events are ignored, so dragging alone triggers no lookup.
 */
package com.norronex.walker.activity;

import android.animation.ObjectAnimator;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final ChooseMapAddressActivity activity;

    MapStatusListener(ChooseMapAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        // do nothing
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        // do nothing
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // do nothing
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // 定位图标做个向上的修饰动画
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(activity.locationIcon, "translationY",
                        0f, -20f, -20f, 0f)
                .setDuration(300);
        // Capturing the status here ties the geocode to the position where this move ended.
        animator.addListener(new MapCenterAnimListener(this, animator, status));
        animator.start();
    }
}
