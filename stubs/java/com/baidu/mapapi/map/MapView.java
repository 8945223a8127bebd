// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView (served by no registry): a plain view
// holding a BaiduMap; it draws the map's centre as text on a plain background instead of map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * No zoom buttons or scale bar ever appear, whatever the flag; in the SDK these two calls show
     * or hide them.
     */
    public void showZoomControls(boolean show) {
        // the stand-in has no zoom buttons
    }

    public void showScaleControl(boolean show) {
        // the stand-in has no scale bar
    }

    /**
     * Pause, resume and destroy do nothing, unlike the SDK, where they pause, restart and release
     * the map's rendering.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        canvas.drawText(String.format(Locale.ROOT, "%.5f, %.5f", status.target.latitude, status.target.longitude),
                getWidth() / 2f, getHeight() - paint.getTextSize(), paint);
    }
}
