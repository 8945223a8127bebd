/*
 * Fills CourtDetailActivity from a POI detail response in the same layout used for courts, and
 * wires up the navigation button. The header always uses the fixed ic_head_poi_default resource
 * rather than an image from the response. The info line combines the visit count and the like
 * count, so 5 and 2 display as "5来过 2赞".
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;

import cn.zz.facade.resp.PoiDetailResp;

import com.baidu.mapapi.model.LatLng;
import com.norronex.walker.R;

import unnamed.ImageLoader;
import unnamed.ItemViewHolder;
import unnamed.NavPopup;

class PoiDetailCallback extends ItemViewHolder<PoiDetailResp> {
    final CourtDetailActivity activity;

    PoiDetailCallback(CourtDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(PoiDetailResp data) {
        ImageLoader.loadWithPlaceholder(activity.headerImage,
                R.mipmap.ic_head_poi_default, R.mipmap.ic_court_default);
        // The tag icon is loaded with 5 as the second argument, matching the court callback's call
        // for the same view.
        ImageLoader.load(activity.addressIcon, 5, data.getPoiTagIcon());
        activity.addressText.setText(data.getAddress());
        activity.titleText.setText(data.getShortAddress());
        activity.infoText.setText(data.getArrived() + "来过 " + data.getThumbUp() + "赞");
        // getBgImgList is converted to an array without a null check, so the response is expected
        // to always include the list.
        activity.showBgImages(data.getBgImgList().toArray(new String[0]));

        activity.findViewById(R.id.btn_nav).setOnClickListener(v -> {
            // The start point uses the activity's latest stored fix at click time, and the end
            // point is parsed from the POI's string coordinates.
            LatLng start = new LatLng(activity.latitude, activity.longitude);
            LatLng end = new LatLng(Double.parseDouble(data.getLatitude()),
                    Double.parseDouble(data.getLongitude()));
            // The short address serves as both the page title and the title of the navigation
            // popup.
            String title = data.getShortAddress();

            NavPopup navPopup = new NavPopup(activity, start, end, title);
            navPopup.showAtBottom(v);
        });
    }
}
