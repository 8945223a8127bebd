/*
 * Shows a web page whose address comes from the intent, with a title bar, a progress bar and a
 * no-network panel. onCreate binds the views, and initWebSettings configures the WebView, attaches
 * ProgressChromeClient and WebPageClient, and loads the URL; those clients update the views
 * through package-visible fields. The back button and system back step through the page history
 * before leaving. When EXTRA_IS_START is set, leaving the page leads on into the app's start flow
 * instead of just returning.
 */
package com.norronex.walker.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.norronex.walker.R;
import com.norronex.walker.view.CustomProgressBar;

import unnamed.ActivityNav;
import unnamed.NetworkMonitor;
import unnamed.UserManager;

public class WebActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Optional title; when present, WebPageClient shows it instead of the page's own title.
     */
    public static final String EXTRA_TITLE = "PARAM_TITLE";
    public static final String EXTRA_URL = "PARAM_URL";
    /**
     * When this is set, finish and back route on into the app instead of simply closing.
     */
    public static final String EXTRA_IS_START = "is_start";
    /**
     * Read from EXTRA_URL in initWebSettings; it is null if the extra is absent.
     */
    public String url;
    WebView webView;
    CustomProgressBar progressBar;
    View noNetView;
    private TextView titleText;
    private WebViewClient webViewClient = new WebPageClient(this);

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();

        if (NetworkMonitor.getInstance().isConnected()) {
            //有网，则不使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            //没网，则从本地获取，即离线加载
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }

        //需要缓存页面则这样设置
        webSettings.setAppCacheEnabled(true);

        //设置JavaScript可以执行
        webSettings.setJavaScriptEnabled(true);
        //设置默认的编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置WebView 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否使用一个宽视图
        webSettings.setUseWideViewPort(true);
        //是否以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);

        //设置是否允许Web页面使用Storage 的接口,默认为false
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //加载进度监听器
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        //绑定页面监听器
        webView.setWebViewClient(webViewClient);

        //加载Url
        url = getIntent().getStringExtra(EXTRA_URL);
        // Loading starts only after both clients are attached, so the first page's start, progress
        // and finish events reach them.
        webView.loadUrl(url);
        webView.requestFocus();
    }

    /**
     * Chooses the next screen by login state: the guide when logged out, otherwise the splash step
     * logic.
     */
    private void navigateHome() {
        if (!UserManager.isLoggedIn()) {
            ActivityNav.start(this, GuideActivity.class);
        } else {
            SplashActivity.gotoNextStepPage(this);
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so every path that calls finish, including the close
        // button and the back button with no history, leads on when the start flag is set.
        if (getIntent().getBooleanExtra(EXTRA_IS_START, false)) {
            navigateHome();
        }
    }

    @Override
    public void onBackPressed() {
        // System back first walks the page history. Only with no history left does it leave, and
        // with the start flag it calls SplashActivity.gotoHomeOrGuide instead of the default back
        // action.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (getIntent().getBooleanExtra(EXTRA_IS_START, false)) {
                SplashActivity.gotoHomeOrGuide(this);
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon walks history like system back, but leaves through finish, so with
                // the start flag it continues through navigateHome.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.view_no_net_btn:
                // Retry from the no-network panel; WebPageClient hides the panel as soon as the
                // reload starts.
                webView.reload();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Dark status bar icons exist only from API 23, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = decorView.getSystemUiVisibility();
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }

        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.wv_web);
        progressBar = findViewById(R.id.progressbar);
        titleText = findViewById(R.id.title);

        noNetView = findViewById(R.id.view_no_net);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.view_no_net_btn).setOnClickListener(this);
        // This runs after the views are bound, because the clients it attaches use progressBar,
        // noNetView and titleText.
        initWebSettings();
        //设置下载监听
        webView.setDownloadListener(new DownloadHandler());
        // Consuming every long press keeps the WebView's default long-press handling from running.
        webView.setOnLongClickListener(v -> true);
    }

    @Override
    protected void onDestroy() {
        // Stops any load in progress and releases the web view before the activity is torn down.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes activities above
     * an existing WebActivity in the task.
     */
    public static void start(Context context, String url, boolean isStart) {
        Intent intent = createIntent(context, url, isStart);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNav.start(context, intent);
    }

    /**
     * Package-visible so WebPageClient can set the title.
     */
    final void setPageTitle(String title) {
        titleText.setText(title);
    }

    /**
     * No title extra is put, so the page's own title is shown.
     */
    public static Intent createIntent(Context context, String url, boolean isStart) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_START, isStart);
        return intent;
    }

    //打开用户协议界面
    public static void startUserAgreement(Context context) {
        // This passes a fixed title, so the page title is not used, and no start flag, so closing
        // just returns.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_TITLE, "走走用户协议");
        intent.putExtra(WebActivity.EXTRA_URL, "http://www.app.example/page/agreement.html");
        ActivityNav.start(context, intent);
    }

    /**
     * Downloads are not handled in the WebView. The link is handed to an app that can view it, if
     * one is installed.
     */
    private class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Of the download arguments, only the URL is used.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can view the link, so the download is not started.
            }
        }
    }

}
