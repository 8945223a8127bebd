/*
 * Shows a full-screen advert image passed in as bytes and counts down before moving on to the home
 * or guide screen via SplashActivity. A Handler that calls this class's handleMessage posts one
 * tick per second. The countdown, a tap on the skip label, or a tap on an image with a link each
 * leads away from this screen. The clicked flag is shared between onClick and handleMessage, so a
 * tap that opened the link keeps the timer from also navigating.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norronex.walker.R;

import unnamed.ImageLoader;

public class AdvertActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener {

    public final static String URL_KEY = "url";

    public final static String BITMAP_KEY = "bitmap";

    private final static int MSG_SKIP_TICK = 2;

    private final static int COUNTDOWN_SECONDS = 3;


    /**
     * Never null after onCreate: a missing intent or missing extras are both replaced by an empty
     * bundle.
     */
    private Bundle intentExtras;

    private Handler handler;

    private boolean clicked;

    private TextView skipView;

    /**
     * 倒计时
     */
    private int secondsLeft = COUNTDOWN_SECONDS;

    /**
     * Each tick shows secondsLeft and then lowers it. With 3, the user sees 3s, 2s and 1s, and
     * navigation happens on the fourth tick at 0. A prior click that led on stops the automatic
     * navigation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public boolean handleMessage(Message msg) {
        if (MSG_SKIP_TICK == msg.what) {
            if (0 == secondsLeft && !clicked) {
                SplashActivity.gotoHomeOrGuide(this);
                return true;
            }
            skipView.setText(secondsLeft + "s 跳过");
            secondsLeft--;
            handler.sendEmptyMessageDelayed(MSG_SKIP_TICK, 1000);
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // 阻止后退
    }

    @Override
    public void onClick(View view) {
        // This is set before any branch, so a tap that leads on stops the countdown's own
        // navigation. A tap on an advert without a link opens nothing and leaves the countdown on.
        clicked = true;

        int id = view.getId();
        if (id == R.id.iv_advert) {
            String url = intentExtras.getString(URL_KEY);
            clicked = null != url;
            if (null != url) {
                WebActivity.start(this, url, true);
                finish();
            }
        } else if (id == R.id.tv_advert) {
            handler.removeMessages(MSG_SKIP_TICK);
            SplashActivity.gotoHomeOrGuide(this);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before setContentView, so it precedes both super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // On API 23 and up, the status bar gets dark icons over a white background; older
            // versions keep their default bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getColor(R.color.color_white));
        }
        setContentView(R.layout.activity_advert);

        Intent startIntent = getIntent();
        if (null == startIntent) {
            intentExtras = new Bundle();
        } else {
            intentExtras = startIntent.getExtras();
        }
        if (null == intentExtras) {
            intentExtras = new Bundle();
        }

        skipView = findViewById(R.id.tv_advert);
        skipView.setOnClickListener(this);
        ImageView imageView = findViewById(R.id.iv_advert);
        byte[] bitmap = intentExtras.getByteArray(BITMAP_KEY);
        // Without image bytes the screen closes at once, before the handler exists, so no
        // countdown starts; onDestroy's null check covers this case.
        if(null == bitmap){
            finish();
            return;
        }
        ImageLoader.load(imageView,bitmap);
        imageView.setOnClickListener(this);
        handler = new Handler(this);
        // The first tick runs right away and shows the full count; later ticks follow at
        // one-second spacing.
        handler.sendEmptyMessage(MSG_SKIP_TICK);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops pending ticks so none arrives after the activity is gone.
            handler.removeMessages(MSG_SKIP_TICK);
        }
    }


}
