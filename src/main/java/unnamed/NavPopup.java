/*
 * A tap on either map button builds a route-planning URI for that app and hands it to openMap,
 * which opens the URI only if some activity can handle it and otherwise shows a toast. The points
 * and the title are fixed at construction. The Baidu URI carries the points unchanged with
 * coord_type bd09ll, while the AMap URI first converts each point with toGcj02. Every tap, cancel
 * included, dismisses the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.norronex.walker.R;

/**
 * Offers route guidance from start to end in an installed map app (Baidu or AMap); a missing app
 * is named in a toast. Points are in Baidu's coordinates, converted for AMap.
 */
public class NavPopup extends BasePopupWindow implements View.OnClickListener {
    private final Activity activity;
    private final LatLng start;
    private final LatLng end;
    private final String title;

    public NavPopup(Activity activity, LatLng start, LatLng end, String title) {
        super(activity);
        this.activity = activity;
        this.start = start;
        this.end = end;
        this.title = title;
        ((TextView) getContentView().findViewById(R.id.tv_nav_title)).setText(title);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_nav_baidu).setOnClickListener(this);
        view.findViewById(R.id.tv_nav_gaode).setOnClickListener(this);
        view.findViewById(R.id.tv_nav_cancel).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_nav;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nav_baidu:
                // Each latlng pair gives latitude before longitude; the origin is labelled as the
                // user's own position and the title labels the destination.
                openMap("百度地图", "baidumap://map/direction?origin=latlng:" + start.latitude + "," + start.longitude
                        + "|name:我的位置&destination=latlng:" + end.latitude + "," + end.longitude + "|name:" + title
                        + "&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName());
                break;
            case R.id.tv_nav_gaode: {
                // toGcj02 returns {latitude, longitude}, so index 0 feeds slat and dlat, and index
                // 1 feeds slon and dlon.
                double[] from = toGcj02(start);
                double[] to = toGcj02(end);
                openMap("高德地图", "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                        + "&slat=" + from[0] + "&slon=" + from[1] + "&sname=我的位置"
                        + "&dlat=" + to[0] + "&dlon=" + to[1] + "&dname=" + title + "&dev=0&t=0");
                break;
            }
        }
        // This runs after every case. Cancel, which has no case, and both map buttons therefore
        // all close the popup, whether or not the map app opened.
        dismiss();
    }

    private void openMap(String appName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity returns null when no installed app handles the URI scheme. Starting the
        // intent then would throw ActivityNotFoundException, so a toast naming the app is shown
        // instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastHelper.getInstance().show("未安装" + appName);
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Baidu's BD-09 point to the GCJ-02 system AMap uses: {latitude, longitude}.
     */
    private static double[] toGcj02(LatLng point) {
        double xPi = Math.PI * 3000.0 / 180.0;
        // Longitude is x and latitude is y after the fixed offsets are removed. The point is then
        // taken in polar form: z is its distance from the origin, corrected by a sine of y, and
        // theta is its angle, corrected by a cosine of x.
        double x = point.longitude - 0.0065;
        double y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // Converts back from polar form: the sine gives latitude first and the cosine gives
        // longitude second, the order that callers index.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
