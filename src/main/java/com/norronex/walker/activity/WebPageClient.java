/*
 * Reacts to WebActivity's page events by updating its progress bar, title and no-network panel. A
 * load start hides the panel and shows a loading title. A finish or a main-frame error sets the
 * title from EXTRA_TITLE, or from the page title when that extra is empty, and an error also shows
 * the panel. Link taps while offline are not followed and show the panel instead.
 */
package com.norronex.walker.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.NetworkMonitor;

class WebPageClient extends WebViewClient {

    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    //页面加载完成之后的回调
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        String title;

        String paramValue = activity.getIntent().getStringExtra(WebActivity.EXTRA_TITLE);
        if (TextUtils.isEmpty(paramValue)) {
            title = activity.webView.getTitle();//如果不传递title，则使用网页上的title
        } else {
            title = paramValue;//使用传过来的title
        }
        activity.setPageTitle(title);
    }

    //页面开始加载的回调
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hiding the panel here means a reload from the panel's button clears it as soon as
        // loading begins.
        activity.noNetView.setVisibility(View.GONE);
        activity.setPageTitle("正在加载...");
    }

    //页面加载失败的回调
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself failing counts; a failed image or script leaves the page shown.
        if (!request.isForMainFrame()) {
            return;
        }
        // The title is chosen the same way as in onPageFinished, and then the panel covers the
        // failed page.
        activity.progressBar.setVisibility(View.GONE);
        String title;
        String paramValue = activity.getIntent().getStringExtra(WebActivity.EXTRA_TITLE);
        if (TextUtils.isEmpty(paramValue)) {
            title = activity.webView.getTitle();//如果不传递title，则使用网页上的title
        } else {
            title = paramValue;//使用传过来的title
        }
        activity.setPageTitle(title);
        activity.noNetView.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // When offline, a link tap shows the no-network panel, stops the current load, sets an
        // offline title and is not followed.
        boolean connected = NetworkMonitor.getInstance().isConnected();
        if (!connected) {
            activity.noNetView.setVisibility(View.VISIBLE);
            activity.webView.stopLoading();
            activity.setPageTitle("网络未连接");
            return true;
        }
        // When online, the default handling applies, and the WebView loads the link itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
