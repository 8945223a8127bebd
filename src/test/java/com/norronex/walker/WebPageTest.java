package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norronex.walker.activity.RegisterActivity;
import com.norronex.walker.activity.WebActivity;

import org.junit.Test;

/**
 * J10 a web page: the agreement link of the register page.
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
}
