/*
 * Fills CourtDetailActivity's header image, address, title, neighbour count and background images
 * from a court detail response, and wires up the navigation button. When clicked, the button opens
 * a NavPopup routed from the activity's stored coordinates to the court's coordinates.
 * CourtDetailLocationListener keeps those stored coordinates updated.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;

import cn.zz.facade.resp.CourtDetailResp;

import com.baidu.mapapi.model.LatLng;
import com.norronex.walker.R;

import unnamed.ImageLoader;
import unnamed.ItemViewHolder;
import unnamed.NavPopup;

class CourtDetailCallback extends ItemViewHolder<CourtDetailResp> {
    final CourtDetailActivity activity;

    CourtDetailCallback(CourtDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(CourtDetailResp data) {
        // The court icon URL is loaded with ic_court_default as the placeholder.
        ImageLoader.loadWithPlaceholder(activity.headerImage,
                data.getIcon(), R.mipmap.ic_court_default);
        ImageLoader.load(activity.addressIcon, 5, data.getCourtAddressIcon());
        activity.addressText.setText(data.getCourtAddress());
        activity.titleText.setText(data.getCourtName());
        // The neighbour count is concatenated directly with its label, so a count of 12 displays
        // as "12邻居".
        activity.infoText.setText(data.getCourtNeighbor() + "邻居");
        activity.showBgImages(data.getBgImgList().toArray(new String[0]));

        // The start point is read when the button is clicked, not when the response arrives, so it
        // uses the latest fix stored on the activity at that moment.
        activity.findViewById(R.id.btn_nav).setOnClickListener(v -> {
            LatLng start = new LatLng(activity.latitude, activity.longitude);
            // The response carries coordinates as strings. Double.parseDouble throws
            // NumberFormatException on malformed text and NullPointerException on null, and either
            // exception would be raised inside the click handler.
            LatLng end = new LatLng(Double.parseDouble(data.getLatitude()),
                    Double.parseDouble(data.getLongitude()));
            String title = data.getCourtName();

            NavPopup navPopup = new NavPopup(activity, start, end, title);
            navPopup.showAtBottom(v);
        });
    }
}
