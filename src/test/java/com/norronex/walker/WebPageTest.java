/*
 * Checks WebActivity in two ways. Opened from the register page's agreement link, the shadow
 * WebView reports the URL the page loaded. Opened directly, the test calls the page's
 * WebViewClient and DownloadListener by hand to deliver load errors and a download.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norronex.walker.activity.RegisterActivity;
import com.norronex.walker.activity.WebActivity;

import org.junit.Test;

import java.lang.reflect.Proxy;

/**
 * J10 a web page: the agreement link of the register page; failures on the page.
 */
public class WebPageTest extends AppTestBase {

    @Test
    public void agreementLinkLoadsTheAgreementPage() {
        Intent start = new Intent(app(), RegisterActivity.class).putExtra("type", 0);
        RegisterActivity register = launch(start);

        register.findViewById(R.id.tv_protocol).performClick();
        Intent next = nextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = launch(next);

        WebView webView = web.findViewById(R.id.wv_web);
        assertEquals("http://www.app.example/page/agreement.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * A failed image leaves the page shown, the page itself failing shows the no-network panel;
     * a download that no app can view leaves the page up.
     */
    @Test
    public void failedPartsAndUnviewableDownloadsLeaveThePageShown() {
        WebActivity web = launch(WebActivity.createIntent(app(), "http://www.app.example/page/help.html", false));
        WebView webView = web.findViewById(R.id.wv_web);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View noNet = web.findViewById(R.id.view_no_net);

        // The error argument is null in both calls; only the request's main-frame answer differs
        // between them.
        client.onReceivedError(webView, request(false), null);
        assertEquals(View.GONE, noNet.getVisibility());
        client.onReceivedError(webView, request(true), null);
        assertEquals(View.VISIBLE, noNet.getVisibility());

        // checkActivities(true) makes startActivity throw when no activity matches, so a download
        // of this type finds no app to view it.
        shadowOf(app()).checkActivities(true);
        shadowOf(webView).getDownloadListener().onDownloadStart("http://www.app.example/f.bin", "", "", "application/x-bin", 10);
        assertFalse(web.isFinishing());
    }

    /** A request of the page (main frame) or of a part of it. */
    private static WebResourceRequest request(boolean mainFrame) {
        // The dynamic proxy answers every method with the mainFrame Boolean, so only boolean
        // methods such as isForMainFrame may be called on it.
        return (WebResourceRequest) Proxy.newProxyInstance(WebPageTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }
}
