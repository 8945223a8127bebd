/*
 * Detail page for a court or a point of interest. If the intent carries a poi id, it loads
 * poiDetail through PoiDetailCallback; otherwise it loads courtDetail through CourtDetailCallback.
 * A LocationProvider reporting to CourtDetailLocationListener starts in onStart and stops in
 * onStop and onDestroy. showBgImages turns a URL array into an auto-scrolling, looping banner with
 * a "current/total" counter.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.zz.facade.req.PoiDetailReq;

import com.norronex.walker.R;
import com.norronex.walker.view.banner.ImageBannerAdapter;
import com.norronex.walker.view.banner.ViewFlow;

import unnamed.ApiFactory;
import unnamed.BaseActivity;
import unnamed.LocationProvider;
import unnamed.RxUtils;

public class CourtDetailActivity extends BaseActivity {

    public static final String EXTRA_POI = "poi";
    ImageView headerImage;
    TextView titleText;
    TextView addressText;
    double latitude;
    double longitude;
    TextView infoText;
    private TextView advertText;
    private ViewFlow bannerView;
    private ImageView defaultImage;
    ImageView addressIcon;
    private LocationProvider locationProvider;
    /**
     * -1 means no poi was passed, which makes loadData request the court detail instead.
     */
    private int poiId = -1;

    @Override
    protected int getLayoutId() {
        // Dark status bar icons over a translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        }
        // This window setup runs inside getLayoutId, so it takes effect before the layout is
        // inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_court_detail;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setupToolbar();
        Intent intent = getIntent();
        if (intent != null) {
            poiId = intent.getIntExtra(EXTRA_POI, -1);
        }
        locationProvider = new LocationProvider(this, false,
                new CourtDetailLocationListener(this));
    }

    @Override
    protected void bindViews() {
        bannerView = findViewById(R.id.aty_court_banner_viewFlow);
        titleText = findViewById(R.id.tv_court_name);
        addressText = findViewById(R.id.tv_address);
        advertText = findViewById(R.id.tv_advert);
        infoText = findViewById(R.id.tv_num);
        headerImage = findViewById(R.id.iv_court_head);
        addressIcon = findViewById(R.id.iv_address_icon);
        defaultImage = findViewById(R.id.iv_default);
    }

    @Override
    protected void loadData() {
        if (poiId != -1) {
            PoiDetailReq poiDetailReq = new PoiDetailReq();
            poiDetailReq.setPoiId(poiId);
            RxUtils.subscribe(requestTag, ApiFactory.getApi().poiDetail(poiDetailReq),
                    new PoiDetailCallback(this));
        } else {
            RxUtils.subscribe(requestTag, ApiFactory.getApi().courtDetail(),
                    new CourtDetailCallback(this));
        }

    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationProvider.stop();
        if (bannerView != null) {
            bannerView.stopAutoFlow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationProvider.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationProvider.stop();
    }

    @SuppressLint("SetTextI18n")
    final void showBgImages(String[] imageUrls) {
        final int displayCount = imageUrls.length;
        // With no URLs only the placeholder image is shown; the banner and counter keep their
        // layout visibility.
        if (displayCount == 0) defaultImage.setVisibility(View.VISIBLE);
        else {
            bannerView.setVisibility(View.VISIBLE);
            advertText.setVisibility(View.VISIBLE);
            // The counter starts at the first image, e.g. "1/3" for three URLs.
            advertText.setText("1/" + displayCount);
            ImageBannerAdapter adapter = new ImageBannerAdapter(this, imageUrls);
            adapter.setLoop(true);
            bannerView.setAdapter(adapter);
            // Side buffer equals the image count.
            bannerView.setSideBuffer(displayCount);
            // Flips every 5000 ms.
            bannerView.setTimeSpan(5000);
            // Starts deep in the looped range at a multiple of the count (3 images give 3000),
            // leaving room to scroll backwards.
            int index = displayCount * 1000;
            bannerView.setSelection(index);
            bannerView.stopAutoFlow();
            bannerView.startAutoFlow();

            bannerView.setOnViewSwitchListener((view, position) -> {
                // getRealPosition maps the looped position to an image index, and adding 1 makes
                // the counter 1-based.
                String text = adapter.getRealPosition(position) + 1 + "/" + displayCount;
                advertText.setText(text);
            });
        }
    }
}
